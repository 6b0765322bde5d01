/*
 * Hosts the main screen: a ViewPager2 whose pages are a home tab, an optional short-video page and
 * a mine page, all driven by the KeyInfo passed in the launching intent. onCreate copies the
 * KeyInfo values into fields, then builds the page list, wires the bottom tabs and the page
 * callback, and finally checks the teenager-tip preference. That order matters because the
 * listeners read showTabVideo after initView may have cleared it. Both the index of the mine page
 * and the meaning of position 1 depend on whether the video page was added. Opening the video page
 * hides the bottom bar, and btHome or the back key restore it.
 */
package com.example.mhua360.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.sdk.dp.DPSdk
import com.example.mhua360.Constant
import com.example.mhua360.R
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.bean.KeyInfo
import com.example.mhua360.databinding.ActivityHomeBinding
import com.example.mhua360.dialog.DialogTeenagerTip
import com.example.mhua360.fragment.HomeTabFragment
import com.example.mhua360.fragment.MineFragment
import com.example.mhua360.fragment.ShortVideoFragment
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.vm.LoginVM

/**
 *@Describe 主页面
 */
class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding
    lateinit var vm: LoginVM
    var mFrags = ArrayList<Fragment>()
    /**
     * Read on first use from the intent extra under Constant.KEY; the non-null cast throws if that
     * extra is absent, so the activity must be started with a KeyInfo.
     */
    val keyInfo by lazy { intent.getSerializableExtra(Constant.KEY) as KeyInfo }
    /**
     * Defaults that onCreate replaces only when KeyInfo carries non-null values.
     */
    private var videoTabName = "二次元"
    private var videoName = "二次元漫画"
    /**
     * Copied from KeyInfo in onCreate; initView may later clear showTabVideo, and the tab, back
     * and swipe logic below all read the cleared value.
     */
    private var showVideo = false
    private var showTabVideo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        keyInfo.videoTabName?.apply {
            videoTabName = this
        }
        keyInfo.videoName?.apply {
            videoName = this
        }
        showVideo = keyInfo.showVideo
        showTabVideo = keyInfo.showTabVideo
        initVM()
        initView()
        initListener()
        initData()
    }

    fun initVM() {
        // Creates the view model and requests the ad configuration; no result is observed in this
        // class.
        vm = LoginVM(this)
        vm.getADConfig()
    }

    fun initView() {
        // Home is always index 0; its second header tab and video name are passed only when
        // KeyInfo enables them, and null otherwise.
        mFrags.add(
            HomeTabFragment.newInstance(
                keyInfo.headerTab1 ?: "漫画",
                if (keyInfo.isShowHomeTab2()) keyInfo.headerTab2 else null,
                if (keyInfo.isShowVideo()) keyInfo.videoName else null
            )
        )

        // The video tab is only added when the video SDK started successfully
        if (showTabVideo) {
            // With showTabVideo set but the SDK not started, no video page is added and llVideo
            // keeps its layout visibility; showTabVideo is cleared so mine is taken as index 1.
            if (DPSdk.isStartSuccess()) {
                binding.tvVideo.text = videoTabName
                binding.llVideo.visibility = View.VISIBLE
                mFrags.add(ShortVideoFragment())
            } else {
                showTabVideo = false
            }
        }

        // Mine is always last: with the video page mFrags is [home, video, mine] and mine is index
        // 2, without it mFrags is [home, mine] and mine is index 1.
        mFrags.add(MineFragment())
        // The adapter serves fragments straight from mFrags, so the list must be complete before
        // this assignment.
        binding.vpView.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
    }

    fun initListener() {
        binding.llHome.setOnClickListener {
            binding.vpView.setCurrentItem(0)
        }

        // Opening the video page hides the bottom bar and shows btHome as the way back; btHome and
        // onBackPressed undo this.
        binding.llVideo.setOnClickListener {
            binding.vpView.setCurrentItem(1)
            binding.llBottom.visibility = View.GONE
            binding.btHome.visibility = View.VISIBLE

        }

        binding.llMine.setOnClickListener {
            // Matches the list built in initView, e.g. video page added gives 2, while SDK not
            // started or video disabled gives 1.
            val index = if (showTabVideo) 2 else 1
            binding.vpView.setCurrentItem(index)
        }

        binding.btHome.setOnClickListener {
            binding.llBottom.visibility = View.VISIBLE
            binding.vpView.setCurrentItem(0)
        }

        // Keeps the tab icons and btHome in step with the page, whether it changed by tap,
        // setCurrentItem or swipe.
        binding.vpView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabStatus(position)
            }
        })

        // Swiping is turned off whenever the video page is shown, so pages change only through
        // the bottom tabs and back handling.
        binding.vpView.isUserInputEnabled = !showTabVideo

    }

    /**
     * Position 1 is the video page only when showTabVideo is true; otherwise it is mine and gets
     * the same icons as position 2. No branch switches the video icon to a selected drawable.
     */
    private fun tabStatus(selectIndex: Int) {
        when (selectIndex) {
            0 -> {
                binding.ivHome.setImageResource(R.drawable.ic_home_select)
                binding.ivVideo.setImageResource(R.drawable.icon_video)
                binding.ivMine.setImageResource(R.drawable.ic_mine)
                binding.btHome.visibility = View.GONE
            }
            1 -> {
                if (showTabVideo) {
                    binding.ivHome.setImageResource(R.drawable.ic_home)
                    binding.ivVideo.setImageResource(R.drawable.icon_video)
                    binding.ivMine.setImageResource(R.drawable.ic_mine)
                    binding.btHome.visibility = View.VISIBLE
                } else {
                    binding.ivHome.setImageResource(R.drawable.ic_home)
                    binding.ivVideo.setImageResource(R.drawable.icon_video)
                    binding.ivMine.setImageResource(R.drawable.ic_mine_select)
                    binding.btHome.visibility = View.GONE
                }

            }
            else -> {
                binding.ivHome.setImageResource(R.drawable.ic_home)
                binding.ivVideo.setImageResource(R.drawable.icon_video)
                binding.ivMine.setImageResource(R.drawable.ic_mine_select)
                binding.btHome.visibility = View.GONE
            }
        }
    }

    /**
     * Back from the video page returns to home and restores the bottom bar instead of leaving; any
     * other page falls through to default back handling.
     */
    override fun onBackPressed() {
        if (showTabVideo && binding.vpView.currentItem == 1) {
            binding.vpView.setCurrentItem(0)
            binding.llBottom.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    fun initData() {
        // The teenager-mode tip dialog is constructed only while the stored flag under
        // Constant.SP_TEENAGER_MODEL_TIP reads false.
        if (!PreferencesUtils.getBoolean(this, Constant.SP_TEENAGER_MODEL_TIP)) DialogTeenagerTip(this)
    }

    /**
     * Inner so it can read the activity's mFrags; createFragment hands back the prebuilt instances
     * rather than new ones, and getItemId keeps the default position-based id.
     */
    inner class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount() = mFrags.size

        override fun getItemId(position: Int) = super.getItemId(position)

        override fun createFragment(position: Int) = mFrags[position]
    }
}
