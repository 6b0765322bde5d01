/*
 * Builds the home screen's tab pager: a comic page always, plus a video page and a drama page when
 * the config menus enable them. initView fills a title list and a fragment list in parallel.
 * TabLayoutMediator then gives each tab the title at its page's index, so both lists must stay the
 * same length and order. The fragment also listens on EventBus for SelectHomeTabEvent to switch
 * pages, and it restyles a tab's text as that tab is selected or unselected.
 */
package com.example.mhua360.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.example.mhua360.Constant
import com.example.mhua360.LoginBlock
import com.example.mhua360.activity.SearchActivity
import com.example.mhua360.adapter.HomeTableViewAdapter
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.databinding.FragmentHomeTabBinding
import com.example.mhua360.event.SelectHomeTabEvent
import com.example.mhua360.utils.PreferencesUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal const val TAB_FIRST_VALUE = "tabFirstValue"
internal const val TAB_SECOND_VALUE = "tabSecondValue"
internal const val TAB_VIDEO_VALUE = "tabVideoValue"

class HomeTabFragment : BaseFragment() {
    lateinit var binding: FragmentHomeTabBinding
    /**
     * Both flags are set in initView from the config menus and decide whether the video and drama
     * pages are added.
     */
    var isAcgContainer: Boolean = false
    var isDramaContainer: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered in onCreateView but unregistered in onDestroy; a second onCreateView on the
        // same instance finds it already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding = FragmentHomeTabBinding.inflate(layoutInflater)
        initView()
        initListener()
        initVM()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        val tabPageTitles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        PreferencesUtils.getBoolean(requireActivity(), Constant.SP_HOME_HEAD_TAB_FIRST)
        // Titles are only collected when arguments exist, and newInstance always sets them.
        arguments?.let {
            val config = LoginBlock.getConfigInfo()
            tabPageTitles.add("漫画")
            // Fragments are always added comic, video, drama, so the video title goes right after
            // the comic one whatever the menu order; both lists must stay aligned by index.
            config.menus?.let {
                // Example: menus listing head_short_play before HEADER_TAB_SECOND, both visible,
                // first give titles comic then drama. The insert at index 1 then makes comic,
                // second-tab title, drama, which lines up with the fragments comic, video, drama.
                it.forEach { m ->
                    if (Constant.HEADER_TAB_SECOND == m.code && !m.hidden) {
                        tabPageTitles.add(1, "二次元")
                        isAcgContainer = true
                    }
                    if ("head_short_play" == m.code && !m.hidden) {
                        isDramaContainer = true
                        tabPageTitles.add("短剧")
                    }
                }
            }

        }
        // Shows the comic page; the first flag is true when a video value was passed.
        fragments.add(
            HomeFragmentCopy(
                !TextUtils.isEmpty(arguments?.getString(TAB_VIDEO_VALUE)),
                arguments?.getString(TAB_VIDEO_VALUE) ?: ""
            ),
        )
        if (isAcgContainer) {
            fragments.add(VideoListFragment())
        }
        if (isDramaContainer) {
            fragments.add(DramaFragment.newInstance())
        }


        // adapter
        binding.homeViewPager.adapter = HomeTableViewAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        // 绑定
        TabLayoutMediator(
            binding.homeTab,
            binding.homeViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabPageTitles[position]
            }).attach()

        // This listener is added after the mediator has attached, so it does not see the selection
        // made during attach.
        binding.homeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTextSize(tab, true) // 当前选中
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTextSize(tab, false) // 当前未选中
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                setTabTextSize(tab, true) // 当前选中
            }
        })

        // Tab 0 is normally already selected by the attach, so this call is reported as a
        // reselect, which the listener styles bold just like a selection.
        binding.homeTab.getTabAt(0)?.select()

    }

    private fun initListener() {
        binding.ivSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

    }

    private fun initVM() {

    }

    /**
     * Replaces the tab's custom view with a fresh TextView on every call: 24sp bold when selected,
     * 16sp regular otherwise, white and centred, showing the tab's current title.
     */
    private fun setTabTextSize(tab: TabLayout.Tab, selected: Boolean) {
        val textView = TextView(requireContext()).apply {
            setTypeface(if (selected) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT)
            textSize = if (selected) 24f else 16f // 选中大小 / 未选中大小
            gravity = android.view.Gravity.CENTER
            text = tab.text
            setTextColor(Color.WHITE)
        }
        tab.customView = textView
    }

    /**
     * Delivered on the main thread. Event index 0 jumps to page 1 and index 1 to page 2 without
     * animation, and other indexes are ignored. Any exception is printed and swallowed instead of
     * crashing the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SelectHomeTabEvent) {
        try {
            if (event.index == 0) {
                binding.homeViewPager.setCurrentItem(1, false)
            } else if (event.index == 1) {
                binding.homeViewPager.setCurrentItem(2, false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Packs the three values into the fragment arguments so they survive recreation; initView
     * reads the video value from them.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            tabFirstValue: String = "漫画",
            tabSecondValue: String?,
            tabVideoValue: String?
        ) =
            HomeTabFragment().apply {
                arguments = Bundle().apply {
                    putString(TAB_FIRST_VALUE, tabFirstValue)
                    putString(TAB_SECOND_VALUE, tabSecondValue)
                    putString(TAB_VIDEO_VALUE, tabVideoValue)
                }
            }
    }
}
