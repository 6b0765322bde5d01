/*
 * Drives a home screen that shows several comic lists in grids and, optionally, a short-video card
 * above them. Each resume resets paging and asks MainVM for the home list. The home-list observer
 * rebuilds the category, recent, handpick and boutique lists. Pull-up load-more asks CartoonVM for
 * further pages, and its observer appends to the handpick list only. addExtra tops up the recent
 * list with the entries that the login config menus switch on. When the video option is set and
 * the video SDK has started, loadVideoCard swaps a fresh card into the video frame and keeps the
 * element in mElement so it can be destroyed later.
 */
package com.example.mhua360.fragment

import android.content.Intent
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
import com.example.mhua360.LoginBlock
import com.example.mhua360.R
import com.example.mhua360.activity.StaggeredGridFullScreenActivity
import com.example.mhua360.ad.ShortVideoHolder
import com.example.mhua360.adapter.BoyAdapter
import com.example.mhua360.adapter.ClassAdapter
import com.example.mhua360.adapter.GirlAdapter
import com.example.mhua360.adapter.HandpickAdapter
import com.example.mhua360.adapter.RecentAdapter
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.databinding.FragmentHomeCopyBinding
import com.example.mhua360.event.LoginStatusEvent
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.vm.CartoonVM
import com.example.mhua360.vm.MainVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * showShortVideo and name are read only through showVideo and videoName: the first gates the video
 * card in onResume, the second titles it and is passed on by the more button.
 */
class HomeFragmentCopy(showShortVideo: Boolean = false, name: String = "") : BaseFragment() {

    lateinit var binding: FragmentHomeCopyBinding
    lateinit var vm: MainVM
    lateinit var cartoonVM: CartoonVM
    lateinit var classAdapter: ClassAdapter
    lateinit var recentAdapter: RecentAdapter
    lateinit var handpickAdapter: HandpickAdapter
    lateinit var fineAdapter: HandpickAdapter
    lateinit var boyAdapter: BoyAdapter
    lateinit var girlAdapter: GirlAdapter
    private var showVideo = showShortVideo
    private var videoName = name
    /**
     * Next page number for load-more; it starts at 2 because the handpick list's first page comes
     * inside the home-list response, and it is put back to 2 whenever the home list is requested
     * again.
     */
    var page = 2
    /**
     * Page size for load-more; it is replaced by the record count of the home response's first
     * page when that page is non-empty, e.g. 12 records there make later requests ask for 12.
     */
    var pageSize = 15

    /**
     * Card element currently shown in the video frame, or null before the first successful load;
     * it is destroyed before being replaced and when the fragment is destroyed.
     */
    var mElement: IDPElement? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeCopyBinding.inflate(layoutInflater)
        println("=============> onCreateView")
        // Registered here (once, though the view may be recreated) and unregistered in onDestroy;
        // register fails unless this class has at least one @Subscribe method, which
        // onMessageEvent provides.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Adapters from initView must exist before results reach the observers set up in initVM;
        // initListener's lambdas only read vm and cartoonVM when a gesture fires, so they can be
        // set before initVM.
        initView()
        initListener()
        initVM()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // mElement is null when no card has loaded, and destroy is then skipped.
        mElement?.destroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        classAdapter = ClassAdapter(requireContext())
        binding.rvClass.adapter = classAdapter
        // Categories are laid out four per row; the other grids use three.
        binding.rvClass.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvClass.isNestedScrollingEnabled = true

        recentAdapter = RecentAdapter(requireContext())
        binding.rvRecent.adapter = recentAdapter
        binding.rvRecent.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvRecent.isNestedScrollingEnabled = true

        fineAdapter = HandpickAdapter(requireContext())
        binding.rvFine.adapter = fineAdapter
        binding.rvFine.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvFine.isNestedScrollingEnabled = true

        handpickAdapter = HandpickAdapter(requireContext())
        binding.rvHandpick.adapter = handpickAdapter
        binding.rvHandpick.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvHandpick.isNestedScrollingEnabled = true
    }

    private fun initListener() {
        binding.srLayout.setOnRefreshListener {
            // A refresh reloads the whole home list, whose observer replaces the handpick records,
            // so paging restarts from 2.
            page = 2
            vm.getHomeList()
        }

        binding.srLayout.setOnLoadMoreListener {
            // The postfix increment sends the current page and advances it at once, e.g. 2 is
            // requested and page becomes 3; the search observer rolls it back on failure.
            cartoonVM.searchCartoon(page++, pageSize, "", "")
        }

        binding.tvMore.setOnClickListener {
            var intent = Intent(requireContext(), StaggeredGridFullScreenActivity::class.java)
            // The same name used as the video title is handed to the full-screen list.
            intent.putExtra(Constant.VIDEO_NAME, videoName)
            startActivity(intent)
        }
    }

    private fun initVM() {
        // Both view models are created anew on each onCreateView and observed with
        // viewLifecycleOwner, so their observers end with the view.
        vm = MainVM(requireContext())
        cartoonVM = CartoonVM(requireContext())
        vm.homeListResult.observe(viewLifecycleOwner) {
            // Both indicators are stopped for any status; a non-200 response changes nothing else
            // and shows no message.
            binding.srLayout.finishLoadMore()
            binding.srLayout.finishRefresh()
            if (it.status == 200) {
                classAdapter.list.clear()
                classAdapter.list.addAll(it.data.comicBookThemes)
                classAdapter.notifyDataSetChanged()

                // The recent list is cleared before it is refilled and before addExtra prepends
                // its entries, so repeated loads do not pile up duplicate extras.
                recentAdapter.list.clear()
                if (it.data.comicBookBrowses != null && it.data.comicBookBrowses.isNotEmpty()) {
                    binding.tvRecent.visibility = View.VISIBLE
                    binding.rvRecent.visibility = View.VISIBLE
                    recentAdapter.list.addAll(it.data.comicBookBrowses)
                    recentAdapter.notifyDataSetChanged()
                } else {
                    binding.tvRecent.visibility = View.GONE
                    binding.rvRecent.visibility = View.GONE
                    recentAdapter.notifyDataSetChanged()
                }
                // This must run after the recent list is rebuilt, because it inserts at index 0 of
                // that list and decides the section's final visibility.
                addExtra()

                // Only a non-empty first page changes pageSize; an empty one keeps the previous
                // value, which is 15 at first.
                if (it.data.comicBookPage.records.isNotEmpty()) {
                    pageSize = it.data.comicBookPage.records.size
                }
                handpickAdapter.list.clear()
                handpickAdapter.list.addAll(it.data.comicBookPage.records)
                handpickAdapter.notifyDataSetChanged()

                if (it.data.comicBookPage.records.isNotEmpty()) {
                    pageSize = it.data.comicBookPage.records.size
                }

                // The boutique list is cleared only when new data arrives; when the field is null
                // or empty, the old items stay in the adapter and the section is only hidden.
                if (it.data.boutiqueComicBook != null && it.data.boutiqueComicBook.isNotEmpty()) {
                    binding.tvFine.visibility = View.VISIBLE
                    binding.rvFine.visibility = View.VISIBLE
                    fineAdapter.list.clear()
                    fineAdapter.list.addAll(it.data.boutiqueComicBook)
                    fineAdapter.notifyDataSetChanged()
                } else {
                    binding.tvFine.visibility = View.GONE
                    binding.rvFine.visibility = View.GONE
                }

            }
        }

        // Load-more results are appended to handpick rather than replacing it, extending the first
        // page from the home list.
        cartoonVM.cartoonSearchResult.observe(viewLifecycleOwner) {
            binding.srLayout.finishLoadMore()
            binding.srLayout.finishRefresh()
            if (it.status == 200) {
                handpickAdapter.list.addAll(it.data.records)
                handpickAdapter.notifyDataSetChanged()
            } else {
                // Only failures show a message; a successful empty page adds nothing. The failed
                // page is asked for again on the next load-more.
                ToastUtils.showShort(it.message)
                page--
            }
        }
    }

    override fun onResume() {
        super.onResume()
        println("------------> home onresume")
        // Each return to the fragment reloads the home list and resets paging, discarding any
        // pages appended by load-more.
        page = 2
        vm.getHomeList()
        // The section title follows the recommend switch in preferences, which is treated as on
        // when it was never set.
        if (PreferencesUtils.getBoolean(App.instance, Constant.SP_SWITCH_RECOMMEND, true)) {
            binding.tvRecommend.text = "为你推荐"
        } else {
            binding.tvRecommend.text = "热门漫画"
        }

        if (showVideo) {
            binding.tvVideo.text = videoName
            // A card is requested only when the video SDK reports a successful start, and again on
            // every resume that passes this check.
            if (DPSdk.isStartSuccess()) {
                binding.llVideo.visibility = View.VISIBLE
                loadVideoCard()
            }
        }
    }

    private fun loadVideoCard() {
        // Card parameters turn the title and luck view off and set the height to 150; the attached
        // listeners only write debug logs.
        val builder = DPWidgetVideoCardParams.obtain()
            .hideTitle(true)
            .setDisableLuckView(true)
            .cardHeight(150) //视频卡片高度
            .adListener(object : IDPAdListener {
                override fun onDPAdShow(map: MutableMap<String, Any?>) {
                    log("onDPAdShow map = $map")
                }

            }) //广告监听器
            .listener(object : IDPVideoCardListener {
                override fun onDPItemClick(map: MutableMap<String, Any?>) {
                    log("onDPItemClick map = $map")
                }

                override fun onDPLSwipeEnter() {
                    log("onDPLSwipeEnter")
                }

                override fun onDPRequestStart(map: MutableMap<String, Any>?) {
                    log("onDPRequestStart")
                }

                override fun onDPPageStateChanged(pageState: DPPageState) {
                    log("onDPPageStateChanged pageState = $pageState")
                }

                override fun onDPRequestSuccess(list: MutableList<MutableMap<String, Any>>) {
                    for (i in list.indices) {
                        log("onDPRequestSuccess i = $i, map = ${list[i]}")
                    }
                }

                // map may be null on failure, and in that case the log line omits it.
                override fun onDPRequestFail(
                    code: Int,
                    msg: String,
                    map: MutableMap<String, Any>?
                ) {
                    if (null == map) {
                        log("onDPRequestFail code = $code, msg = $msg")
                        return
                    }
                    log("onDPRequestFail  code = $code, msg = $msg, map = $map")
                }

                override fun onDPClientShow(map: MutableMap<String, Any>?) {
                    log("onDPClientShow")
                }

                override fun onDPClickAuthorName(map: MutableMap<String, Any?>) {
                    log("onDPClickAuthorName map = $map")
                }

                override fun onDPClickAvatar(map: MutableMap<String, Any?>) {
                    log("onDPClickAvatar map = $map")
                }

                override fun onDPClickComment(map: MutableMap<String, Any?>) {
                    log("onDPClickComment map = $map")
                }

                override fun onDPClickLike(isLike: Boolean, map: MutableMap<String, Any?>) {
                    log("onDPClickLike isLike = $isLike, map = $map")
                }

                override fun onDPVideoPlay(map: MutableMap<String, Any?>) {
                    log("onDPVideoPlay map = $map")
                }

                override fun onDPVideoPause(map: MutableMap<String, Any?>) {
                    log("onDPVideoPause map = $map")
                }

                override fun onDPVideoContinue(map: MutableMap<String, Any?>) {
                    log("onDPVideoContinue map = $map")
                }

                override fun onDPVideoOver(map: MutableMap<String, Any?>) {
                    log("onDPVideoOver map = $map")
                }

                override fun onDPVideoCompletion(map: MutableMap<String, Any?>) {
                    log("onDPVideoCompletion map = $map")
                }

                override fun onDPClickShare(map: MutableMap<String, Any?>) {
                    log("onDPClickShare map = $map")
                }
            })
        // Loading is delegated to ShortVideoHolder and the result comes back through this
        // callback; an error only logs and leaves any earlier card in place.
        ShortVideoHolder.loadCustomVideoCard(builder, object : IDPWidgetFactory.Callback {
            override fun onError(code: Int, msg: String) {
                log("onError code = $code, msg = $msg")

            }

            override fun onSuccess(data: IDPElement) {
                // The previous element is destroyed before the new one is stored, so at most one
                // element is held at a time.
                mElement?.destroy()
                mElement = data
                // If the element has no view, it is still kept in mElement, but nothing is shown
                // or reported.
                val view: View = data.view ?: return
                // The frame is cleared so only the new card view sits inside it.
                binding.videoFrame.removeAllViews()
                // Detach the card view from any previous container before adding it here
                if (view.parent != null && view.parent is ViewGroup) {
                    val parent: ViewGroup = view.parent as ViewGroup
                    parent.removeAllViews()
                }
                binding.videoFrame.addView(view)
                // The show is reported only after the view is in the frame.
                mElement?.reportShow()
            }
        })
    }

    private fun log(msg: String) {
        // Every debug line from this fragment uses the tag TAG.
        Log.d("TAG", msg)
    }

    // Prepends the configured short-play and video entries to the recent list
    private fun addExtra() {
        // Each flag is set only for a menu entry whose code matches and that is not hidden; a null
        // menu list leaves both flags false.
        var hasVideo = false
        var hasShortPlay = false
        var menus = LoginBlock.getConfigInfo().menus

        if (menus != null) {
            for (dto in menus) {
                if (Constant.HEADER_TAB_SECOND == dto.code) {
                    if (!dto.hidden) {
                        hasVideo = true
                    }
                }

                if ("head_short_play" == dto.code) {
                    if (!dto.hidden) {
                        hasShortPlay = true
                    }
                }
            }
        }

        // Short play is inserted first and video second, both at index 0, so with both enabled the
        // list starts with entry "qe", then "video", then the browse history.
        if (hasShortPlay) {
            // Built by hand in the same type as the browse records so the recent adapter lists it
            // alongside them; custom is set to true on both inserted entries.
            val dto = HomeListBean.ComicBookBrowsesDTO()
            dto.name = "热门短剧"
            dto.id = "video"
            dto.no = "全网热门短视频更新中"
            dto.custom = true
            dto.icon = R.drawable.ic_default_video
            recentAdapter.list.add(0, dto)
        }

        if (hasVideo) {
            val dto = HomeListBean.ComicBookBrowsesDTO()
            dto.name = "动漫解说"
            dto.id = "qe"
            dto.no = "百万漫画，小说解说视频"
            dto.custom = true
            dto.icon = R.drawable.ic_default_qr
            recentAdapter.list.add(0, dto)
        }

        // Final visibility is decided by the combined list, overriding what the home observer set.
        if (recentAdapter.list.isEmpty()) {
            binding.tvRecent.visibility = View.GONE
            binding.rvRecent.visibility = View.GONE
        } else {
            binding.tvRecent.visibility = View.VISIBLE
            binding.rvRecent.visibility = View.VISIBLE
        }
        recentAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStatusEvent) {
    }

}
