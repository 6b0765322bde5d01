/*
 * Supplies the pages for the home screen's top tabs from a list that the caller fills. The page
 * count is the list size, and each position indexes directly into that list.
 */
package com.example.mhua360.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页头部 Tab 的页面适配器
 */
class HomeTableViewAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: MutableList<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = list.size

    /**
     * Returns the fragment already stored at that position; a position outside the list throws.
     */
    override fun createFragment(position: Int) = list[position]
}
