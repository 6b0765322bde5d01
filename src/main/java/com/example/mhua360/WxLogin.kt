package com.example.mhua360

/**
 * 微信授权结果，由 WXEntryActivity 发出，DialogLogin 接收
 */
class WxLogin(val type: String, val code: String)
