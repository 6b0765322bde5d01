package com.example.mhua360.ad

/**
 * 广告位 id
 */
object BannerConstant {
    //开屏
    const val splash_code = "YOUR_SPLASH_CODE_ID"
    //banner
    const val banner_code = "YOUR_BANNER_CODE_ID"
    //信息流
    const val xxl_code = "YOUR_FEED_CODE_ID"
    //信息流（奖励页）
    const val xxl_code_2 = "YOUR_FEED_CODE_ID_2"
    //激励视频
    const val reward_code = "YOUR_REWARD_CODE_ID"
}
