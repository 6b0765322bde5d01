package com.example.mhua360.event;

/**
 * 登陆状态改变的事件
 */
public class LoginStatusEvent {
}
