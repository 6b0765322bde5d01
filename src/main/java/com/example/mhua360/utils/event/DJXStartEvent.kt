package com.example.mhua360.utils.event

/**
 * 短剧 SDK 启动结果
 */
class DJXStartEvent(val isSuccess: Boolean)
