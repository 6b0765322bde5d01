/*
 * Shows cartoon search results in a two-column staggered grid, with pull-to-refresh and load-more
 * paging of 10 items per request. VideoListVM performs each request. One observer handles every
 * result: it clears the adapter for page 1, appends the records and advances the page counter only
 * after a full page.
 */
package com.example.mhua360.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.mhua360.adapter.VideoListAdapter
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.databinding.FragmentVideoListBinding
import com.example.mhua360.vm.VideoListVM

class VideoListFragment : BaseFragment() {

    private lateinit var binding: FragmentVideoListBinding

    private lateinit var vm: VideoListVM

    private val videoListAdapter by lazy {
        VideoListAdapter(requireContext(), arrayListOf())
    }

    /**
     * Next page to request. It is reset to 1 on refresh and increased only by the observer.
     */
    private var page: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoListBinding.inflate(layoutInflater)
        initView()
        initListener()
        initVM()
        return binding.root
    }

    private fun initView() {
        binding.videoRv.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.videoRv.adapter = videoListAdapter
    }


    /**
     * These listeners read vm, which initVM assigns immediately afterwards, before any gesture can
     * trigger them.
     */
    private fun initListener() {
        binding.srLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            vm.searchCartoon(page, 10, "")
        }
        binding.srLayout.setOnLoadMoreListener {
            // Needs no increment here, since the observer already advanced page after the last
            // full result.
            vm.searchCartoon(page, 10, "")
        }
    }

    private fun initVM() {
        vm = VideoListVM(requireContext())
        vm.searchCartoon(page, 10, "")
        vm.cartoonSearchResult.observe(viewLifecycleOwner) {
            val records = it.data.records
            if (page == 1) {
                videoListAdapter.clearData()
            }
            val size = records.size
            // Example: page 1 returns 10 records, so page becomes 2 and load-more stays enabled.
            // Page 2 then returns 4, so page stays 2 and no more data is reported. A final page of
            // exactly 10 keeps load-more enabled until a later, shorter result.
            if (size == 10) {
                page++
                binding.srLayout.setNoMoreData(false)
            } else {
                binding.srLayout.setNoMoreData(true)
            }
            // Both finish calls run on every result, because refresh and load-more share this
            // observer.
            binding.srLayout.finishRefresh()
            binding.srLayout.finishLoadMore()

            videoListAdapter.addAllData(records)
        }
    }
}
