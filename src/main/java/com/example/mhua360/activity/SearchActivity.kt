/*
 * Runs a paged search and shows the results in a list. Each search trigger (the two search
 * buttons, the keyboard search action, pull-to-refresh and load-more) passes the shared page
 * counter, page size, typed keyword and stored type filter to vm.searchCartoon. The
 * cartoonSearchResult observer then either replaces or extends the adapter's list, depending on
 * whether page is 1. onCreate must run initVM before initData, because initData already issues a
 * request through vm.
 */
package com.example.mhua360.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.adapter.SearchAdapter
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.databinding.ActivitySearchBinding
import com.example.mhua360.vm.CartoonVM

class SearchActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key read by initData; when it is present, the screen opens with an
         * empty-keyword search limited to that type.
         */
        const val CARTOON_TYPE = "cartoon_type"
    }

    /**
     * One-based page counter shared by all triggers. New searches and refreshes reset it to 1 and
     * load-more raises it. The observer reads it to choose between replacing and appending
     * results.
     */
    var page = 1
    var pageSize = 20
    lateinit var binding: ActivitySearchBinding
    lateinit var adapter: SearchAdapter
    lateinit var vm: CartoonVM
    /**
     * Stays null unless the intent supplies a type; once set, every later search passes it, so the
     * filter persists across keyword changes.
     */
    var cartoonType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.rlRoot)
        initVM()
        initView()
        initListener()
        initData()

    }

    private fun initVM() {
        vm = CartoonVM(this)

        vm.cartoonSearchResult.observe(this, {
            // Both indicators are finished because the same observer answers refreshes and
            // load-more requests alike.
            binding.srLayout.finishRefresh()
            binding.srLayout.finishLoadMore()
            if (it.status == 200) {
                // Page 1 replaces the list; later pages append, e.g. page 3 with 20 records grows
                // a 40-item list to 60.
                if (page == 1) {
                    adapter.list.clear()
                    adapter.list.addAll(it.data.records)
                    binding.rvCartoon.scrollToPosition(0)
                } else {
                    adapter.list.addAll(it.data.records)
                }
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showShort(it.message)
                // A failed load-more is asked for again on the next pull.
                if (page > 1) page -= 1
            }
            // Checked after success and failure alike, so a failed first search with an empty list
            // still shows the tip.
            if (adapter.list.size == 0) {
                binding.tvTip.visibility = View.VISIBLE
            } else {
                binding.tvTip.visibility = View.GONE
            }
        })
    }

    private fun initView() {
        adapter = SearchAdapter(this)
        binding.rvCartoon.adapter = adapter
        binding.rvCartoon.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSearch.setOnClickListener {
            page = 1
            vm.searchCartoon(page, pageSize, binding.etContent.text.toString(), cartoonType)
        }
        binding.ivClean.setOnClickListener {
            binding.etContent.setText("")
        }
        binding.ivSearch.setOnClickListener {
            page = 1
            vm.searchCartoon(page, pageSize, binding.etContent.text.toString(), cartoonType)

        }
        // Returning true consumes only the search action; other editor actions return false and
        // keep their default handling.
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.etContent.text.toString()
                page = 1
                vm.searchCartoon(page, pageSize, keyword, cartoonType)
                true
            } else false

        }
        binding.srLayout.setOnRefreshListener {
            page = 1
            vm.searchCartoon(page, pageSize, binding.etContent.text.toString(), cartoonType)
        }
        binding.srLayout.setOnLoadMoreListener {
            // The counter is raised before the request; the failure branch in the observer lowers
            // it again.
            page += 1
            vm.searchCartoon(page, pageSize, binding.etContent.text.toString(), cartoonType)
        }
    }

    private fun initData() {
        // This local shadows the property; only a non-null extra is copied into it.
        val cartoonType = intent.getStringExtra(CARTOON_TYPE)
        if (cartoonType != null) {
            this.cartoonType = cartoonType
            // page is still 1 here, so the result replaces the empty list.
            vm.searchCartoon(page, pageSize, "", cartoonType)
        }

    }

}
