/*
 * Shows one chapter of a comic as a vertical list of page images and mixes ads into it. Start-up
 * runs as a chain: initData reads the intent extras and asks LoginVM for the ad config. The
 * openADResult observer then creates the ad loader if ads are on and requests the chapter. The
 * cartoonDetailResult observer rebuilds the page list and hands it to dataWrap, which chooses
 * between no ads, a banner plus feed ads, or a reward video. loadAd attaches feed ads to entries
 * of list before the adapter is refreshed, and the chapter buttons and RefreshRewardADEvent go
 * back through the view model.
 */
package com.example.mhua360.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.example.mhua360.ad.BannerConstant
import com.example.mhua360.ad.BannerManager
import com.example.mhua360.ad.RewardActivity
import com.example.mhua360.ad.TTAdManagerHolder
import com.example.mhua360.ad.UIUtils
import com.example.mhua360.adapter.CartoonDetailAdapter
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.bean.CartoonAdWrapBean
import com.example.mhua360.bean.CartoonDetailBean
import com.example.mhua360.databinding.ActivityDetailBinding
import com.example.mhua360.dialog.DialogADTask
import com.example.mhua360.event.RefreshRewardADEvent
import com.example.mhua360.vm.CartoonVM
import com.example.mhua360.vm.LoginVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailActivity : BaseActivity() {

    lateinit var binding: ActivityDetailBinding
    lateinit var adapter: CartoonDetailAdapter
    lateinit var vm: CartoonVM
    lateinit var vmLogin: LoginVM

    var id: String? = null
    var title = ""
    /**
     * Starts at 1, but initData overwrites it from the intent, using -1 when the extra is absent;
     * after that, each loaded chapter's number replaces it.
     */
    var chapter: Int = 1
    private var bannerManager: BannerManager? = null
    private var mTTAdNative: TTAdNative? = null

    /**
     * Page interval for feed ads: at most one ad per five pages, with no more than three ads per
     * request.
     */
    val XXL_RULE = 5
    /**
     * Pages of the current chapter; adapter.list is filled with the same entries, so an ad set on
     * an entry here shows through the adapter after a refresh.
     */
    private val list: ArrayList<CartoonAdWrapBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.rlRoot)
        initVM()
        initView()
        initListener()
        initData()
    }


    private fun initVM() {
        vmLogin = LoginVM(this)
        vm = CartoonVM(this)


        // Only a status of 200 is handled; any other result leaves the screen as it is.
        vm.cartoonDetailResult.observe(this, Observer { bean ->
            if (bean.status == 200) {

                // An empty or missing page list keeps the old pages and chapter number and only
                // resets the title and the buttons.
                if (bean.data?.comicFileUrls.isNullOrEmpty()) {
                    ToastUtils.showShort("等待更新。。。")
                    binding.tvTitle.text = title
                    binding.tvLast.visibility = View.VISIBLE
                    binding.tvNew.visibility = View.INVISIBLE
                } else {
                    binding.tvNew.visibility = View.VISIBLE
                    binding.tvTitle.text = String.format("%s|%s", title, bean.data.name)
                    chapter = bean.data.no
                    // The previous-chapter button is hidden on chapter 1.
                    if (chapter == 1) {
                        binding.tvLast.visibility = View.INVISIBLE
                    } else {
                        binding.tvLast.visibility = View.VISIBLE
                    }
                    // Ads attached to the previous chapter's pages are destroyed only now that the
                    // page list is rebuilt; a chapter that fails or is not out keeps them showing.
                    //在更换章节之前，先将现有广告销毁。
                    list.filter { it.ad != null }
                        .forEach {
                            it.ad?.destroy()
                        }
                    adapter.list.clear()
                    list.clear()
                    bean.data.comicFileUrls.forEach { url ->
                        list.add(CartoonAdWrapBean(url))
                    }
                    adapter.list.addAll(list)
                    // The adapter is not refreshed here; dataWrap or the loadAd callbacks call
                    // notifyDataSetChanged once the ad decision is made.
                    dataWrap(bean.data)
                }
            }

        })



        // The chapter request waits for the ad config, so mTTAdNative is already set or left null
        // when dataWrap runs; id must have come with the intent, or the !! throws.
        vmLogin.openADResult.observe(this, Observer { isADOpen ->
            if (isADOpen == true) {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            }
            vm.getCartoonContentDetail(id!!, chapter)
        })
    }

    private fun initView() {
        adapter = CartoonDetailAdapter(this)
        binding.rvCartoon.adapter = adapter
        binding.rvCartoon.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener() {

        binding.tvCloseAd.setOnClickListener {
            val dialog = DialogADTask(this)
            dialog.d.show()
        }

        binding.tvNew.setOnClickListener {
        }


        binding.tvLast.setOnClickListener {
        }


        binding.ivBack.setOnClickListener {
            this.finish()
        }

        binding.tvMenu.setOnClickListener {
            startActivity(
                Intent(this, PreviewActivity::class.java)
                    .putExtra(CARTOON_ID, id)
            )
        }


        binding.tvLast.setOnClickListener {
            // The view model gets the current chapter and false, while the tvNew button passes
            // true; the cartoonDetailResult observer then shows whatever chapter comes back.
            vm.getCartoonContentDetail(id!!, chapter, false)
        }

        binding.tvNew.setOnClickListener {
            vm.getCartoonContentDetail(id!!, chapter, true)
        }
    }

    private fun initData() {
        chapter = intent.getIntExtra(CARTOON_CHAPTER, -1)
        intent.getStringExtra(CARTOON_TITLE)?.let {
            var t = it
            // Titles longer than 6 characters are cut to their first 5 plus "...", so a
            // 7-character title becomes 5 characters and "...", while a 6-character title stays
            // whole.
            if (t.length > 6) {
                t = t.substring(0, 5) + "..."
            }
            title = t
        }
        intent.getStringExtra(CARTOON_ID)?.let {
            this.id = it
        }
        // The page load is not started here; it follows from the openADResult observer once the
        // config arrives.
        vmLogin.getADConfig()

    }

    private fun dataWrap(bean: CartoonDetailBean) {
        // A chapter flagged watchAd opens the reward video with request code 1 when the ad SDK is
        // ready; onActivityResult handles its outcome.
        if (bean.watchAd && TTAdSdk.isSdkReady()) {
            startActivityForResult(Intent(this, RewardActivity::class.java), 1)
        }

        // Chapters 1 to 3 never get ads: any banner is torn down and the pages are shown right
        // away.
        if (chapter <= 3) {//限制只在3话以后才会出现广告
            binding.llAd.visibility = View.GONE
            binding.tvCloseAd.visibility = View.GONE
            binding.rvCartoon.scrollToPosition(0)
            adapter.notifyDataSetChanged()
            bannerManager?.destroy()
            bannerManager = null
            return
        }

        // Ads run only for readers without rewardVip and only when the config enabled ads. The
        // banner is created once and reused across chapter changes, sized to the full screen width
        // in dp and a height of 130.
        if (!bean.rewardVip && mTTAdNative != null && TTAdSdk.isSdkReady()) {
            if (bannerManager == null) {
                bannerManager =
                    BannerManager(binding.llAd, TTAdManagerHolder.get().createAdNative(this), this)
                bannerManager!!.loadExpressAd(
                    BannerConstant.banner_code,
                    UIUtils.getScreenWidthDp(this).toInt(),
                    130
                )
            }
            binding.llAd.visibility = View.VISIBLE
            binding.tvCloseAd.visibility = View.VISIBLE
            // The page list is repainted only from the feed ad callbacks, so the new chapter
            // appears after the ad request ends, with ads or with an error.
            loadAd()
        } else {
            binding.llAd.visibility = View.GONE
            binding.tvCloseAd.visibility = View.GONE
            binding.rvCartoon.scrollToPosition(0)
            adapter.notifyDataSetChanged()
            bannerManager?.destroy()
            bannerManager = null
        }

    }

    private fun loadAd() {
        // The ad count is pages / 5, at least 1 and capped at 3: 4 pages ask for 1, 12 pages for 2
        // and 30 pages for 3.
        var moreCount = list.size / XXL_RULE
        if (moreCount == 0) {
            moreCount = 1
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(BannerConstant.xxl_code)
            .setAdCount(3.coerceAtMost(moreCount))
            .setImageAcceptedSize(
                UIUtils.getScreenWidthInPx(this),
                0
            )
            .setExpressViewAcceptedSize(
                UIUtils.getScreenWidthDp(this),
                0f
            ).build()

        // mTTAdNative exists here: dataWrap calls loadAd only once the ad config observer saw
        // ads enabled and created it.
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                binding.rvCartoon.scrollToPosition(0)
                adapter.notifyDataSetChanged()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                println("------------> ${ads.size}")
                // Ad i goes on the page at index 5*i+4, that is every fifth page, and placement
                // stops when the ads run out: with 12 pages and 2 ads, the pages at index 4 and 9
                // get them.
                if (ads.size > 0 && list.size >= XXL_RULE) {
                    for (index in list.indices) {
                        if (index > 0 && (index + 1) % XXL_RULE == 0) {
                            val i = index / XXL_RULE
                            if (i > ads.size - 1) {
                                break
                            }

                            list[index].ad = ads[i]
                        }
                    }
                    binding.rvCartoon.scrollToPosition(0)
                    adapter.notifyDataSetChanged()
                } else if (ads.size > 0 && list.size < XXL_RULE) {
                    // With fewer than 5 pages, the first ad goes on the last page.
                    list.last().ad = ads[0]
                    binding.rvCartoon.scrollToPosition(0)
                    adapter.notifyDataSetChanged()
                } else {
                    //ad为空也要刷新适配器
                    binding.rvCartoon.scrollToPosition(0)
                    adapter.notifyDataSetChanged()
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A completed reward video hides the banner and repaints the pages without
        // rebuilding the list.
        if (resultCode == RewardActivity.REWARD_COMPLETE) {
            bannerManager?.destroy()
            bannerManager = null
            binding.llAd.visibility = View.GONE
            adapter.list.clear()
            adapter.list.addAll(list)
            adapter.notifyDataSetChanged()

        }

    }

    /**
     * Releases the banner and every feed ad still attached to a page, and stops receiving bus
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        bannerManager?.destroy()
        list
            .filter { it.ad != null }
            .forEach { it.ad?.destroy() }
    }

    /**
     * Delivered on the main thread; reloads the current chapter, so the ad and reward checks in
     * dataWrap run again for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshRewardADEvent) {

        vm.getCartoonContentDetail(id!!, chapter)
    }

    override val isTranslucentBar = false

    /**
     * Intent extra keys; the menu button also forwards CARTOON_ID to PreviewActivity.
     */
    companion object {
        const val CARTOON_CHAPTER = "cartoon_chapter"
        const val CARTOON_ID = "cartoon_id"
        const val CARTOON_TITLE = "cartoon_title"
        const val CARTOON_DATA = "cartoon_data"
    }
}
