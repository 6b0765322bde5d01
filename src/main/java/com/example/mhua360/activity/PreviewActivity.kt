/*
 * Shows a cartoon preview: a header with cover, title, author and latest chapter, above a two-page
 * ViewPager2 of brief and chapter-menu fragments switched by tabs or swipes. initData reads the
 * cartoon id from the intent and asks CartoonVM for the preview. The result, observed in initVM,
 * fills the header and is pushed into both fragments. The same id is forwarded to DetailActivity
 * when reading starts. A banner ad is loaded into llAd only when banners are enabled, and it is
 * released in onDestroy.
 */
package com.example.mhua360.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.example.mhua360.ad.ADOpenManager
import com.example.mhua360.ad.BannerConstant
import com.example.mhua360.ad.BannerManager
import com.example.mhua360.ad.TTAdManagerHolder
import com.example.mhua360.ad.UIUtils
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.ActivityPreviewBinding
import com.example.mhua360.fragment.PreviewBriefFragment
import com.example.mhua360.fragment.PreviewMenuFragment
import com.example.mhua360.utils.GlideUtils
import com.example.mhua360.vm.CartoonVM

/**
 *@Describe 预览
 */
class PreviewActivity : BaseActivity() {
    lateinit var binding: ActivityPreviewBinding
    lateinit var vm: CartoonVM
    var mFrags = ArrayList<Fragment>()
    var previewMenuFragment: PreviewMenuFragment? = null
    var previewBriefFragment: PreviewBriefFragment? = null
    /**
     * Created only when banners are enabled and null otherwise, which is why onDestroy uses a safe
     * call.
     */
    private var bannerManager: BannerManager? = null

    /**
     * Set from the intent in initData; it stays null when the extra is missing, and is then
     * forwarded as null by tvStart.
     */
    var id: String? = null

    companion object {
        /**
         * Extra key used both to read the id here and to pass it on to DetailActivity.
         */
        const val CARTOON_ID = "cartoon_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        initView()
        initListener()
        initData()
    }

    private fun initVM() {
        vm = CartoonVM(this)
        // Only status 200 updates the screen; any other result leaves the header and fragments as
        // they were. The latest-chapter line uses the no of the last element in chapters, and it
        // keeps its previous text when the list is null or empty.
        vm.previewInfoResult.observe(this) {
            if (it.status == 200) {
                GlideUtils.loadNormal(it.data.coverImageUrl, binding.ivCoverSmall)
                GlideUtils.loadNormalGS(it.data.coverImageUrl, binding.ivCover, 25)
                binding.tvTitle.text = it.data.name
                if (!it.data.chapters.isNullOrEmpty()) {
                    binding.tvNewTip.text = "已更新至${it.data.chapters.last().no}话"
                }
                binding.tvAuthor.text = "作者：${it.data.author}"
                previewBriefFragment?.updateData(it.data)
                previewMenuFragment?.updateData(it.data, it.data.name)

            }
        }
    }

    private fun initView() {
        // A recreated activity gets its pages back from the fragment manager (the adapter tags
        // them "f" + item id) and no createFragment call, so those are the ones to update.
        previewBriefFragment = supportFragmentManager.findFragmentByTag("f0") as? PreviewBriefFragment ?: PreviewBriefFragment()
        previewMenuFragment = supportFragmentManager.findFragmentByTag("f1") as? PreviewMenuFragment ?: PreviewMenuFragment()
        // The !! cannot fail because both fields were just assigned a found or a new fragment.
        // Page 0 is brief and page 1 is the menu, which matches the tab handlers and the f0/f1
        // tags.
        mFrags.add(previewBriefFragment!!)
        mFrags.add(previewMenuFragment!!)
        binding.vpView.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Tab taps set vBrief/vMenu directly and also move the pager, and the page callback
        // repeats the same visibility so that swipes stay in step.
        binding.tvBrief.setOnClickListener {
            binding.vBrief.visibility = View.VISIBLE
            binding.vMenu.visibility = View.GONE
            binding.vpView.setCurrentItem(0)
        }
        binding.tvMenu.setOnClickListener {
            binding.vBrief.visibility = View.GONE
            binding.vMenu.visibility = View.VISIBLE
            binding.vpView.setCurrentItem(1)
        }

        binding.vpView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any position other than 0 is treated as the menu, the only other page.
                if (position == 0) {
                    binding.vBrief.visibility = View.VISIBLE
                    binding.vMenu.visibility = View.GONE
                } else {
                    binding.vBrief.visibility = View.GONE
                    binding.vMenu.visibility = View.VISIBLE
                }
            }
        })

        binding.tvStart.setOnClickListener {
            val intent = Intent(this, DetailActivity::class.java)
                .putExtra(CARTOON_ID, id)
            startActivity(intent)
        }
    }

    private fun initData() {
        // No preview request is made when the intent lacks the id.
        intent.getStringExtra(CARTOON_ID)?.apply {
            id = this
            vm.getPreviewInfo(this)
        }
        //显示banner广告
        if (ADOpenManager.showBanner()) {
            bannerManager = BannerManager(
                binding.llAd,
                TTAdManagerHolder.get().createAdNative(this),
                this
            )
            // The size arguments are the screen width in dp, truncated to Int, and 130.
            bannerManager?.loadExpressAd(
                BannerConstant.banner_code,
                UIUtils.getScreenWidthDp(this).toInt(),
                130
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is released when banners were disabled, because bannerManager is still null.
        bannerManager?.destroy()
    }

    /**
     * Same shape as HomeActivity's adapter: it returns the instances held in mFrags, so the pages
     * shown are the objects the observer updates.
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
