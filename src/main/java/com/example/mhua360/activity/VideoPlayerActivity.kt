/*
 * Plays a vertically paged list of videos through one shared VideoView, which is moved into
 * whichever page becomes selected. The list starts from the id in the intent. Each result that
 * videoPlayerVM publishes appends one model. The first result starts playback and requests
 * another, and reaching the last page requests again. Page changes go through startPlay, which
 * reports the previous video's watch position, moves the player into the matching page and plays
 * the url from PreloadManager. Preloading pauses while the pager scrolls and resumes when it is
 * idle. A finished video advances one page, and the lifecycle callbacks pause, resume and release
 * the player.
 */
package com.example.mhua360.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.example.mhua360.adapter.Tiktok2Adapter
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.bean.VideoModel
import com.example.mhua360.databinding.ActivityVideoPlayerBinding
import com.example.mhua360.utils.TikTokRenderViewFactory
import com.example.mhua360.utils.Utils
import com.example.mhua360.utils.cache.PreloadManager
import com.example.mhua360.vm.VideoPlayerVM
import com.example.mhua360.weight.controller.TikTokController

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayerActivity : BaseActivity() {
    private val videoPlayerVM by lazy {
        VideoPlayerVM(this@VideoPlayerActivity)
    }
    private lateinit var binding: ActivityVideoPlayerBinding
    private val mPreloadManager: PreloadManager by lazy {
        PreloadManager.getInstance(this@VideoPlayerActivity)
    }

    private val mController: TikTokController by lazy {
        TikTokController(this@VideoPlayerActivity)
    }

    private val mVideoView: VideoView by lazy {
        VideoView(this@VideoPlayerActivity)
    }
    private val mVideoList: ArrayList<VideoModel> = ArrayList()

    /**
     * Position of the video now playing; it is the preload anchor and the guard that stops
     * onPageSelected from restarting the same page.
     */
    private var mCurPos = 0
    /**
     * Index whose video was started last; startPlay reports the watch position against this item
     * before overwriting it.
     */
    private var mLastPlayerPosition = 0

    private val mTiktok2Adapter: Tiktok2Adapter by lazy {
        Tiktok2Adapter(mVideoList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVM()
        initView()
        initListener()
        initData()
    }

    private fun initVM() {

    }

    private fun initView() {

        initViewPager()

        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create())
        // Clearing first leaves the listener added below as the only one on the player.
        mVideoView.clearOnStateChangeListeners()
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        mVideoView.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {

            override fun onPlayerStateChanged(playerState: Int) {
                Log.e("==============onPlayerStateChanged", "1========$playerState")

            }

            override fun onPlayStateChanged(playState: Int) {
                Log.e("==============onPlayStateChanged", "2========" + playState)
                // On completion it moves one page on, bounded by the list: with 3 items on page 2,
                // 3 < 3 fails and it stays put.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if ((binding.vvp.getCurrentItem() + 1) < mVideoList.size) {
                        binding.vvp.setCurrentItem(binding.vvp.getCurrentItem() + 1)
                    }
                }
            }
        })
        mVideoView.setVideoController(mController)
    }

    private fun initViewPager() {
        // Keeps up to four pages on each side attached, so startPlay's scan over child views can
        // find the holder for the selected page.
        binding.vvp.offscreenPageLimit = 4
        binding.vvp.adapter = mTiktok2Adapter
        binding.vvp.overScrollMode = View.OVER_SCROLL_NEVER
        binding.vvp.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            private var mCurItem = 0
            /**
             * VerticalViewPager是否反向滚动
             */
            private var mIsReverseScroll = false
            // Only drags that leave mCurItem change the flag: from page 3, dragging back reports
            // position 2, so the scroll counts as reverse; while position still equals mCurItem
            // the previous value is kept.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == mCurItem) {
                    return
                }
                mIsReverseScroll = position < mCurItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the last page asks for one more video, so the list keeps growing ahead
                // of the user.
                if ((position + 1) == mVideoList.size) {
                    videoPlayerVM.videoPlayer("")
                }
                if (position == mCurPos) return
                startPlay(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The page shown when a drag begins is the reference against which onPageScrolled
                // judges direction.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = binding.vvp.getCurrentItem()
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Preloading is keyed on the playing position and the last scroll direction.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll)
                } else { //滚动中暂停预加载
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        videoPlayerVM.videoPlayerResult.observe(this) {
            mVideoList.add(it.data)
            mTiktok2Adapter.notifyDataSetChanged()
            // The pager already shows page 0 and mCurPos is 0, so onPageSelected would not start
            // it; the first arrival starts it here and fetches a second item.
            if (mVideoList.size==1){
                startPlay(0)
                videoPlayerVM.videoPlayer("")
            }
        }
    }

    private fun initData() {
        // A missing id extra falls back to an empty string rather than null.
        videoPlayerVM.videoPlayer(intent.getStringExtra("id")?:"")
    }

    override fun onBackPressed() {
        // The activity only handles back when the player reports that it did not consume it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView.release()
    }

    /**
     * 开始播放
     */
    private fun startPlay(position: Int) {
        Log.e("=========currentPosition=", "======${mVideoView.getCurrentPosition()}")
        // The position is reported before mLastPlayerPosition is overwritten, so it is charged to
        // the video that was playing; zero means nothing was played and nothing is sent.
        if (mVideoView.getCurrentPosition() > 0L) {
            videoPlayerVM.watchInfo(
                mVideoList.get(mLastPlayerPosition).id,
                mVideoView.getCurrentPosition().toString()
            )
        }
        mLastPlayerPosition = position
        val count = binding.vvp.childCount
        // If no attached page has this position, nothing is played and mCurPos stays unchanged.
        for (i in 0 until count) {
            val itemView = binding.vvp.getChildAt(i)
            val viewHolder = itemView.tag as Tiktok2Adapter.ViewHolder
            if (viewHolder.mPosition == position) {
                // The single player is stopped and detached before reuse, because a view can only
                // have one parent.
                mVideoView.release()
                Utils.removeViewFromParent(mVideoView)
                val model: VideoModel = mVideoList.get(position)
                val playUrl: String? = mPreloadManager.getPlayUrl(model.url)
                Log.e("=========startPlay=", "======${model.url}==${playUrl}")

                mVideoView.setUrl(playUrl)
                mController.addControlComponent(viewHolder.mTikTokView, true)
                // Index 0 puts the player beneath the page's other children, such as its overlay
                // views.
                viewHolder.mPlayerContainer.addView(mVideoView, 0)
                mVideoView.start()
                mCurPos = position
                break
            }
        }
    }
}
