package com.example.mhua360.event;

//刷新激励广告的事件
public class RefreshRewardADEvent {
}
