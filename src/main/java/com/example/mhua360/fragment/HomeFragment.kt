/*
 * Builds the home screen: several comic grids fed by one home-list request, two title tabs that
 * swap between a sectioned view and a two-column grid, pull-to-refresh and load-more paging, and
 * an optional short-video card. onCreateView must run initView before initVM, because the LiveData
 * observers in initVM fill the adapters that initView creates. Each home-list result replaces the
 * contents of every grid. Each search result appends to the handpick grid only. The fields page
 * and pageSize are shared by the load-more listener, the search observer, refresh and onResume.
 * The video card is held in mElement, which is replaced on each successful load and destroyed in
 * onDestroy.
 */
package com.example.mhua360.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetVideoCardParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPVideoCardListener
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.activity.StaggeredGridFullScreenActivity
import com.example.mhua360.ad.ShortVideoHolder
import com.example.mhua360.adapter.ClassAdapter
import com.example.mhua360.adapter.HandpickAdapter
import com.example.mhua360.adapter.HomeECYAdapter
import com.example.mhua360.adapter.RecentAdapter
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.bean.KeyInfo
import com.example.mhua360.databinding.FragmentHomeBinding
import com.example.mhua360.event.LoginStatusEvent
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.vm.CartoonVM
import com.example.mhua360.vm.MainVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * On the JVM, Kotlin gives a constructor whose parameters all have defaults a no-argument form as
 * well, so a fragment built without arguments gets the values of a fresh KeyInfo().
 */
class HomeFragment(keyInfo: KeyInfo = KeyInfo()) : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var vm: MainVM
    lateinit var cartoonVM: CartoonVM
    lateinit var classAdapter: ClassAdapter
    lateinit var recentAdapter: RecentAdapter
    lateinit var fineAdapter: HandpickAdapter
    lateinit var handpickAdapter: HandpickAdapter
    lateinit var ecyAdapter: HomeECYAdapter
    private var videoName = "二次元漫画"
    var homeTab1 = "漫画"
    var homeTab2 = "二次元"
    var showHomeTab2 = true
    /**
     * Next page number sent by load-more. Every home-list reload (refresh or resume) resets it to
     * 2, so the first load-more after a reload asks for page 2.
     */
    var page: Int = 0
    /**
     * Page size for load-more. It is 15 until a home response with records sets it to their count;
     * for example, 12 records make each later load-more ask for 12.
     */
    var pageSize = 0
    private var showVideo = false
    /**
     * Video card currently attached to videoFrame, or null before the first successful load; it is
     * destroyed when replaced and in onDestroy.
     */
    var mElement: IDPElement? = null

    /**
     * Copies the constructor values over the field defaults above, so those literals only matter
     * if KeyInfo leaves them unchanged.
     */
    init {
        showVideo = keyInfo.showVideo
        videoName = keyInfo.videoName
        homeTab1 = keyInfo.homeTab1
        homeTab2 = keyInfo.homeTab2
        showHomeTab2 = keyInfo.showHomeTab2
        page = 2
        pageSize = 15
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        println("=============> onCreateView")
        // Registered here (once, though the view may be recreated) and unregistered in onDestroy.
        // EventBus refuses to register a class with no @Subscribe method, so the empty
        // onMessageEvent below has to stay.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Order matters: the adapters must exist before initVM observes results, and the listeners
        // only reach vm and cartoonVM inside their lambdas, which run after initVM.
        initView()
        initListener()
        initVM()
        return binding.getRoot()
    }


    /**
     * Releases the SDK card before unregistering, pairing with the guarded register in
     * onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mElement?.destroy()
        EventBus.getDefault().unregister(this)
    }


    private fun initView() {
        // The screen starts on the first tab, with its title bold and larger.
        initTab(true)
        classAdapter = ClassAdapter(requireContext())
        binding.rvClass.setAdapter(classAdapter)
        binding.rvClass.setLayoutManager(GridLayoutManager(requireContext(), 4))
        binding.rvClass.setNestedScrollingEnabled(true)
        recentAdapter = RecentAdapter(requireContext())
        binding.rvRecent.setAdapter(recentAdapter)
        binding.rvRecent.setLayoutManager(GridLayoutManager(requireContext(), 3))
        binding.rvRecent.setNestedScrollingEnabled(true)
        fineAdapter = HandpickAdapter(requireContext())
        binding.rvFine.setAdapter(fineAdapter)
        binding.rvFine.setLayoutManager(GridLayoutManager(requireContext(), 3))
        binding.rvFine.setNestedScrollingEnabled(true)
        handpickAdapter = HandpickAdapter(requireContext())
        binding.rvHandpick.setAdapter(handpickAdapter)
        binding.rvHandpick.setLayoutManager(GridLayoutManager(requireContext(), 3))
        binding.rvHandpick.setNestedScrollingEnabled(true)
        ecyAdapter = HomeECYAdapter(requireContext())
        binding.rvEcy.setAdapter(ecyAdapter)
        binding.rvEcy.setLayoutManager(GridLayoutManager(requireContext(), 2))
        binding.rvEcy.setNestedScrollingEnabled(true)
    }

    /**
     * Resets both title texts, then swaps emphasis. When isHome is true the first title is 19sp
     * bold and the second 16sp regular; when false the sizes and weights are reversed.
     */
    private fun initTab(isHome:Boolean) {
        binding.tvTitle1.setText(homeTab1)
        binding.tvTitle2.setText(homeTab2)
        if (isHome){
            binding.tvTitle1.setTextSize(19f)
            binding.tvTitle2.setTextSize(16f)
            binding.tvTitle1.setTypeface(Typeface.DEFAULT_BOLD)
            binding.tvTitle2.setTypeface(Typeface.DEFAULT)
        }else{
            binding.tvTitle1.setTextSize(16f)
            binding.tvTitle2.setTextSize(19f)
            binding.tvTitle1.setTypeface(Typeface.DEFAULT)
            binding.tvTitle2.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    private fun initListener() {
        // Both tabs show the same home records: the first through innerLl's sections, the second
        // through the rvEcy grid. Switching tabs only toggles visibility and never reloads.
        binding.tvTitle1.setOnClickListener {
            initTab(true)
            binding.innerLl.visibility = View.VISIBLE
            binding.rvEcy.visibility = View.GONE
        }
        binding.tvTitle2.setOnClickListener {
            initTab(false)
            binding.innerLl.visibility = View.GONE
            binding.rvEcy.visibility = View.VISIBLE
        }
        // Refresh reloads the whole home list and restarts paging, so items appended by earlier
        // load-mores are dropped when handpickAdapter is refilled.
        binding.srLayout.setOnRefreshListener {
            page = 2
            vm.getHomeList()
        }
        binding.srLayout.setOnLoadMoreListener {
            // The post-increment sends the current page, then advances it. With page = 2 the
            // request asks for page 2 and page becomes 3; a failed request decrements it back in
            // the search observer.
            cartoonVM.searchCartoon(page++, pageSize, "", "")
        }
        binding.tvMore.setOnClickListener {
            val intent = Intent(requireContext(), StaggeredGridFullScreenActivity::class.java)
            intent.putExtra(Constant.VIDEO_NAME, videoName)
            startActivity(intent)
        }
    }

    private fun initVM() {
        vm = MainVM(requireContext())
        cartoonVM = CartoonVM(requireContext())
        vm.homeListResult.observe(
            viewLifecycleOwner
        ) { bean ->
            binding.srLayout.finishLoadMore()
            binding.srLayout.finishRefresh()
            // A response with any status other than 200 leaves every list and visibility
            // untouched.
            if (bean.status == 200) {
                classAdapter.list.clear()
                classAdapter.list.addAll(bean.data.comicBookThemes)
                classAdapter.notifyDataSetChanged()
                recentAdapter.list.clear()
                // The recent list is cleared first, so when browses are null or empty the hidden
                // grid also holds no stale items.
                if (bean.data.comicBookBrowses != null && bean.data.comicBookBrowses.isNotEmpty()) {
                    binding.tvRecent.visibility = View.VISIBLE
                    binding.rvRecent.visibility = View.VISIBLE
                    recentAdapter.list.addAll(bean.data.comicBookBrowses)
                    recentAdapter.notifyDataSetChanged()
                } else {
                    binding.tvRecent.visibility = View.GONE
                    binding.rvRecent.visibility = View.GONE
                    recentAdapter.notifyDataSetChanged()
                }
                // pageSize follows the first page's record count; an empty page keeps the previous
                // value rather than setting it to zero.
                if (!bean.data.comicBookPage.records.isEmpty()) {
                    pageSize = bean.data.comicBookPage.records.size
                }
                // The handpick and ecy grids receive the same records, but only handpickAdapter is
                // extended later by load-more.
                handpickAdapter.list.clear()
                handpickAdapter.list.addAll(bean.data.comicBookPage.records)
                handpickAdapter.notifyDataSetChanged()

                ecyAdapter.list.clear()
                ecyAdapter.list.addAll(bean.data.comicBookPage.records)
                ecyAdapter.notifyDataSetChanged()

                if (!bean.data.comicBookPage.records.isEmpty()) {
                    pageSize = bean.data.comicBookPage.records.size
                }

                // When there are no boutique items the section is hidden, but fineAdapter keeps
                // its old list because it is only cleared on the non-empty path.
                if (bean.data.boutiqueComicBook != null && bean.data.boutiqueComicBook.isNotEmpty()) {
                    binding.tvFine.visibility = View.VISIBLE
                    binding.rvFine.visibility = View.VISIBLE
                    fineAdapter.list.clear()
                    fineAdapter.list.addAll(bean.data.boutiqueComicBook)
                    fineAdapter.notifyDataSetChanged()
                } else {
                    binding.tvFine.visibility = View.GONE
                    binding.rvFine.visibility = View.GONE
                }
            }
        }
        cartoonVM.cartoonSearchResult.observe(
            viewLifecycleOwner
        ) { bean ->
            binding.srLayout.finishLoadMore()
            binding.srLayout.finishRefresh()
            if (bean.status == 200) {
                // Search results are appended, not replaced, so each successful page grows the
                // handpick grid.
                handpickAdapter.list.addAll(bean.data.records)
                handpickAdapter.notifyDataSetChanged()
            } else {
                // A failed page shows the server message; the next load-more asks for it again.
                ToastUtils.showShort(bean.message)
                page--
            }
        }
    }

    override fun onResume() {
        super.onResume()
        println("------------> home onresume")
        // Each resume restarts paging and reloads the home list, including the first resume right
        // after onCreateView.
        page = 2
        vm.getHomeList()
        // The label depends on a stored switch that is treated as on when it has never been set.
        if (PreferencesUtils.getBoolean(App.instance, Constant.SP_SWITCH_RECOMMEND, true)) {
            binding.tvRecommend.setText("为你推荐")
        } else {
            binding.tvRecommend.setText("热门漫画")
        }
        if (showVideo) {
            binding.tvVideo.setText(videoName)
            // If the SDK has not started, llVideo keeps whatever visibility the layout gives it
            // and no card is requested.
            if (DPSdk.isStartSuccess()) {
                binding.llVideo.setVisibility(View.VISIBLE)
                // This runs on each resume and requests a new card every time; onSuccess releases
                // the previous mElement and keeps the newest one.
                loadVideoCard()
            }
        }
    }

    /**
     * Builds card parameters (title hidden, luck view disabled, card height 150) and asks
     * ShortVideoHolder to create the card. Every SDK callback below only writes to the debug log;
     * the created element arrives in the factory callback at the end.
     */
    private fun loadVideoCard() {
        val params = DPWidgetVideoCardParams.obtain()
            .hideTitle(true)
            .setDisableLuckView(true)
            .cardHeight(150)
            .adListener(object : IDPAdListener {
                override fun onDPAdShow(map: Map<String, Any>) {
                    log("onDPAdShow map = $map")
                }
            })
            .listener(object : IDPVideoCardListener {
                // Logs each returned item with its index; an empty list logs nothing.
                override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                    for (i in list.indices) {
                        log("onDPRequestSuccess i = $i, map = ${list[i]}")
                    }
                }

                override fun onDPRequestFail(
                    code: Int,
                    msg: String,
                    map: Map<String, Any>?
                ) {
                    // The failure map may be null, so it is only appended to the message when
                    // present.
                    if (map == null) {
                        log("onDPRequestFail" + " code = " + code + ", msg = " + msg)
                    } else {
                        log(
                            "onDPRequestFail" + "  code = " + code +
                                    ", msg = " + msg + ", map = " + map
                        )
                    }
                }

                override fun onDPRequestStart(map: Map<String, Any>?) {
                    log("onDPRequestStart")
                }

                override fun onDPClientShow(map: Map<String, Any>?) {
                    log("onDPClientShow")
                }

                override fun onDPItemClick(map: Map<String, Any>) {
                    log("onDPItemClick" + " map = " + map)
                }

                override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                    log("onDPClickLike" + " isLike = " + isLike + ", map = " + map)
                }

                override fun onDPClickComment(map: Map<String, Any>) {
                    log("onDPClickComment" + " map = " + map)
                }

                override fun onDPClickShare(map: Map<String, Any>) {
                    log("onDPClickShare" + " map = " + map)
                }

                override fun onDPClickAvatar(map: Map<String, Any>) {
                    log("onDPClickAvatar" + " map = " + map)
                }

                override fun onDPClickAuthorName(map: Map<String, Any>) {
                    log("onDPClickAuthorName" + " map = " + map)
                }

                override fun onDPVideoPlay(map: Map<String, Any>) {
                    log("onDPVideoPlay" + " map = " + map)
                }

                override fun onDPVideoOver(map: Map<String, Any>) {
                    log("onDPVideoOver" + " map = " + map)
                }

                override fun onDPVideoPause(map: Map<String, Any>) {
                    log("onDPVideoPause" + " map = " + map)
                }

                override fun onDPVideoContinue(map: Map<String, Any>) {
                    log("onDPVideoContinue" + " map = " + map)
                }

                override fun onDPPageStateChanged(pageState: DPPageState) {
                    log("onDPPageStateChanged pageState = $pageState")
                }

                override fun onDPLSwipeEnter() {
                    log("onDPLSwipeEnter")
                }

                override fun onDPVideoCompletion(map: Map<String, Any>) {
                    log("onDPVideoCompletion" + " map = " + map)
                }

            })
        ShortVideoHolder.loadCustomVideoCard(params, object : IDPWidgetFactory.Callback {
            override fun onSuccess(data: IDPElement) {
                // The old card is destroyed before the new one is stored, so only one element is
                // held at a time.
                mElement?.destroy()
                mElement = data
                // When the element has no view, it is still kept in mElement, but videoFrame keeps
                // its previous content.
                val view = data.view ?: return
                binding.videoFrame.removeAllViews()
                // 移除父 View
                if (view.parent != null && view.parent is ViewGroup) {
                    val parent = view.parent as ViewGroup
                    parent.removeAllViews()
                }
                binding.videoFrame.addView(view)
                // The show is reported only after the view is attached to videoFrame.
                mElement?.reportShow()
            }

            override fun onError(code: Int, msg: String) {
                // A failed load is only logged; any previous card stays attached.
                log("onError code = $code, msg = $msg")
            }

        })
    }

    private fun log(msg: String) {
        // Every message from this fragment goes to the debug log under the tag "TAG".
        Log.d("TAG", msg)
    }

    /**
     * The event is delivered on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStatusEvent) {
    }
}
