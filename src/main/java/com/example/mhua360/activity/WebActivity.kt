/*
 * Shows a web page whose address comes from the WEB_URL intent extra. The WebView is configured by
 * initWeb before anything loads, and the back button closes the screen.
 */
package com.example.mhua360.activity

import android.os.Bundle
import android.webkit.WebSettings

import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.ActivityWebBinding

class WebActivity: BaseActivity() {
    lateinit var binding: ActivityWebBinding

    /**
     * Intent extra keys that callers use to pass the title and address.
     */
    companion object {
        const val WEB_TITLE = "web_title"
        const val WEB_URL = "web_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.rlRoot)
        // Settings are applied before loadUrl, so the first page already loads with them.
        initWeb()
        binding.ivBack.setOnClickListener {
            finish()
        }
        val url = intent.getStringExtra(WEB_URL)
        // Without a url extra nothing is loaded and the WebView stays blank.
        if (url != null) {
            binding.wbView.loadUrl(url)
            println("----------> $url")
        }
    }

    private fun initWeb(){
        with(binding.wbView){
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setGeolocationEnabled(true)
                allowFileAccess = true
            }
        }
    }
}
