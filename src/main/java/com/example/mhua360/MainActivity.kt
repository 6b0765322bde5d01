/*
 * Runs the launch screen: it waits for the user to accept the policy, loads remote config, may
 * show an update dialog, loads ad config, may show a splash ad, and then opens HomeActivity
 * carrying a KeyInfo built from stored menus. Control goes onCreate → next → vm.getConfig → the
 * configResult observer → vm.getADConfig → the openADResult observer → adVideoConfig, then
 * loadSplashAd or goToHomeActivity. Paths that reach adVideoConfig end in goToHomeActivity,
 * directly or through a splash callback. vm and keyInfo are only set in initVM, so next must run
 * before any observer or adVideoConfig touches them.
 */
package com.example.mhua360

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.ad.ADOpenManager
import com.example.mhua360.ad.BannerConstant
import com.example.mhua360.ad.TTAdManagerHolder
import com.example.mhua360.ad.UIUtils
import com.example.mhua360.bean.KeyInfo
import com.example.mhua360.dialog.DialogAppUpdate
import com.example.mhua360.dialog.DialogUserPolicy
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.vm.LoginVM

class MainActivity : AppCompatActivity() {

    /**
     * Set in initVM; reading vm or keyInfo before next() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: LoginVM

    lateinit var keyInfo:KeyInfo

    /**
     * Created in adVideoConfig only when ads are switched on and the SDK is ready, right before
     * loadSplashAd uses it.
     */
    private var mTTAdNative: TTAdNative? = null

    /**
     * Assigned in onSplashLoadSuccess; read when the splash renders, to attach the close listener,
     * and in onDestroy.
     */
    private var mSplashAd: CSJSplashAd? = null

    /**
     * Passed as the load timeout to loadSplashAd.
     */
    private val AD_TIME_OUT = 3000

    lateinit var mainView: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)

        mainView = findViewById<ConstraintLayout>(R.id.main)
        // Edge-to-edge drawing is on, so the root is padded by the system bar insets to keep
        // content out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // ANDROID_ID is read and the config flow started only once the agreement flag is stored;
        // on first launch the policy dialog asks first.
        if(PreferencesUtils.getBoolean(App.instance,Constant.SP_USER_AGREE)) {
            App.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            next()
        }else{
            val dialog = DialogUserPolicy(this)
            dialog.d?.show()
            dialog.binding.userDisagree.setOnClickListener {
                // Declining closes the launch screen without loading any config or SDK.
                finish()
            }
            dialog.binding.userAgree.setOnClickListener {
                // The flag is stored before next() so later launches skip the dialog, and the SDK
                // is initialised before the config flow can reach the ad setup.
                App.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
                PreferencesUtils.putBoolean(App.instance,Constant.SP_USER_AGREE,true)
                App.instance.initSdk()
                next()
                dialog.d?.dismiss()
            }
        }

    }

    private fun initVM() {
        keyInfo = KeyInfo()
        vm = LoginVM(this)
        vm.openADResult.observe(this){
            // Every branch ends in adVideoConfig: with ads on, after the SDK init reports success
            // or failure; with the local switch off, right after an init with no listener; on
            // false, without any ad SDK init.
            if(it){
                if(ADOpenManager.getOpenAD()){
                    App.instance.initADSDK(object : App.TTAdSdkInitListener{
                        override fun success() {
                            adVideoConfig()
                        }

                        override fun fail() {
                            adVideoConfig()
                        }
                    })
                }else{
                    App.instance.initADSDK(null)
                    adVideoConfig()
                }
            }else{
                adVideoConfig()
            }

        }
        vm.configResult.observe(this){
            if(it.status == 200){
                // A newer server build stops the launch at the update dialog, because getADConfig
                // is not called; for example, a server versionCode of 12 against an installed 11
                // shows the dialog.
                if(it.data.version.versionCode > AppUtils.getAppVersionCode()){//需要更新，弹现升级的弹窗
                    val version = it.data.version
                    DialogAppUpdate(this,version).d.show()
                }else{
                    vm.getADConfig()
                }
            }else{
                // On a non-200 status a toast is shown and the launch goes on with the stored or
                // default config.
                ToastUtils.showShort(it.message)
                vm.getADConfig()
            }
        }
    }

    fun adVideoConfig(){
        // With no config stored (no menus), keyInfo keeps the defaults from KeyInfo().
        LoginBlock.getConfigInfo().let {
            val menus = it.menus ?: return@let

            val videoDto = menus.find { menu -> menu.code == Constant.BUTTON_VIDEO}
            val videoTabDto = menus.find { menu -> menu.code == Constant.BUTTON_TAB_VIDEO }
            val tab1Dto = menus.find { menu -> menu.code == Constant.HEADER_TAB_FIRST }
            val tab2Dto = menus.find { menu -> menu.code == Constant.HEADER_TAB_SECOND }
            // Find the indices of the target elements
            val firstIndex = menus.indexOfFirst { it.code == Constant.HEADER_TAB_FIRST }
            val secondIndex = menus.indexOfFirst { it.code == Constant.HEADER_TAB_SECOND }
            println("firstIndex = $firstIndex, secondIndex = $secondIndex")

            // Stores whether the second header tab comes before the first in the menu order; for
            // example, first at index 3 and second at 1 stores true. A missing tab counts as -1,
            // so a missing second tab stores true and a missing first tab stores false.
            PreferencesUtils.putBoolean(App.instance,Constant.SP_HOME_HEAD_TAB_FIRST,firstIndex > secondIndex)

            // Each menu entry is optional and the hidden flag is inverted into the show flag;
            // headerTab1 takes only a name.
            videoDto?.let { keyInfo.videoName = it.name; keyInfo.showVideo = !it.hidden }
            videoTabDto?.let { keyInfo.videoTabName = it.name; keyInfo.showTabVideo = !it.hidden }
            tab1Dto?.let { keyInfo.headerTab1 = it.name }
            tab2Dto?.let { keyInfo.headerTab2 = it.name; keyInfo.showHomeTab2 = !it.hidden }
        }
        // Without the ad switch and a ready SDK, the splash is skipped and home opens at once.
        if(ADOpenManager.getOpenAD() && TTAdSdk.isSdkReady()){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            loadSplashAd()

        }else{
            goToHomeActivity()
        }

    }

    private fun next() {
        initVM()
        vm.getConfig()
    }

    fun goToHomeActivity(){
        val intent = Intent(this, HomeActivity::class.java)
        // Carries the keyInfo filled in adVideoConfig; finish() takes the launch screen off the
        // back stack so Back does not return to it.
        intent.putExtra(Constant.KEY, keyInfo)
        startActivity(intent)
        finish()
    }

    /**
     * load splash ad
     */
    private fun loadSplashAd() {
        //displayMetrics必须为屏幕真实的宽和高
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val expressViewWidth: Float =
            UIUtils.getScreenWidthDp(this@MainActivity)
        val screenWidth: Int =
            UIUtils.getScreenWidthInPx(this@MainActivity)
        // Height is the screen height plus the status bar; for example, 2000 px plus 100 px gives
        // 2100, so the image size asked for is 1680 px tall and the express view gets 4/5 of the
        // same height in dp.
        val screenHeight: Float =
            (UIUtils.getScreenHeight(this@MainActivity)) +
                    UIUtils.getStatusBarHeight(this@MainActivity)
        val expressViewHeight: Float = UIUtils.px2dip(this@MainActivity, screenHeight) * 4 / 5f

        val adSlot = AdSlot.Builder() //必传参数
            .setCodeId(BannerConstant.splash_code) //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否选择了模版广告
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setImageAcceptedSize(screenWidth, (screenHeight * 4 / 5f).toInt())
            .build()
        // Non-null here because adVideoConfig creates it just before calling this.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                Log.e(
                    "--------test",
                    "CSJActivity-onSplashRenderSuccess"
                )
                // The listener goes on mSplashAd, stored at load success, and closing the ad is
                // what moves on to home.
                mSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        Log.e("--------test", "setSplashAdListener-onSplashAdShow")
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        Log.e("--------test", "setSplashAdListener-onSplashAdClick")
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        Log.e("--------test", "setSplashAdListener-onSplashAdClose")
                        goToHomeActivity()
                    }
                })
                val splashView: View = csjSplashAd.splashView
                // The splash view is detached from any old parent before it replaces everything in
                // the root layout.
                UIUtils.removeFromParent(splashView)
                mainView.removeAllViews()
                mainView.addView(splashView)
            }

            override fun onSplashRenderFail(
                csjSplashAd: CSJSplashAd,
                csjAdError: CSJAdError
            ) {
                Log.e(
                    "--------test",
                    "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.code + ", errorMsg: "
                            + csjAdError.msg
                )

                // A render failure goes straight to home so the launch never stalls on the ad.
                goToHomeActivity()
            }

            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
                Log.e("--------test", "CSJActivity-onSplashLoadSuccess")

                mSplashAd = csjSplashAd


            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.e(
                    "--------test",
                    "CSJActivity-onSplashLoadFail, errorCode: " + csjAdError.code + ", errorMsg: "
                            + csjAdError.msg
                )
                // Load failures, including the timeout, also fall through to home.
                goToHomeActivity()
            }
        }, AD_TIME_OUT)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Mediation resources are released only when a splash ad was loaded and has a mediation
        // manager.
        if (mSplashAd != null && mSplashAd!!.mediationManager != null) {
            mSplashAd!!.mediationManager.destroy()
        }
    }


}
