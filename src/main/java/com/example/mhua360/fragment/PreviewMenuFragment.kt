/*
 * Lists a comic's chapters and opens the chosen one in DetailActivity. The host calls updateData
 * to store the bean and title. initView, run from onCreateView, copies bean.chapters into a new
 * adapter, so only data set before the view exists appears at first; later updateData calls affect
 * only the order toggle and the chapter jump. Tapping tvOrder flips menuOrder and refills the list
 * in bean order or reversed.
 */
package com.example.mhua360.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.adapter.PreviewMenuAdapter
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.bean.PreviewBean
import com.example.mhua360.databinding.FragmentPreviewMenuBinding

//漫画预览——目录
class PreviewMenuFragment:BaseFragment() {
    lateinit var binding:FragmentPreviewMenuBinding
    var adapter:PreviewMenuAdapter?=null
    var bean:PreviewBean?=null
    /**
     * true lists chapters in bean order, false lists them reversed.
     */
    var menuOrder=true

    var title=""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentPreviewMenuBinding.inflate(layoutInflater)
        println("=============> onCreateView")
        initView()
        initListener()
        return binding.root
    }

    private fun initView(){
        adapter= PreviewMenuAdapter()
        binding.rvMenu.adapter=adapter
        binding.rvMenu.layoutManager= LinearLayoutManager(requireContext())

        adapter?.iClickListener = object :PreviewMenuAdapter.IClickListener{
            override fun selectChapter(position: Int) {
                // position indexes the adapter's current list, which may be reversed, so the
                // chapter number comes from the tapped row itself. With three chapters reversed,
                // position 0 yields the last chapter's no.
                var no=adapter?.list!![position].no!!
                jumpDetail(no)
            }
        }
        refreshShow()
    }

    private fun initListener(){
        binding.tvOrder.setOnClickListener {
            menuOrder=!menuOrder
            if (menuOrder){
                binding.tvOrder.text="正序"
                if (bean!=null && bean?.chapters!=null){
                    // The list is cleared before refilling so it holds exactly one copy of the
                    // chapters in the chosen order.
                    adapter?.list?.clear()
                    adapter?.list?.addAll(bean?.chapters!!)
                    adapter?.notifyDataSetChanged()
                }
            }else{
                binding.tvOrder.text="倒序"
                if (bean!=null && bean?.chapters!=null){
                    adapter?.list?.clear()
                    adapter?.list?.addAll(bean?.chapters!!.reversed())
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun updateData(bean:PreviewBean,title:String){
        this.bean=bean
        this.title=title
    }

    private fun refreshShow(){
        if (bean!=null && bean?.chapters!=null){
            adapter?.list?.addAll(bean?.chapters!!)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun jumpDetail(chapter:Int){
        startActivity(Intent(requireContext(),DetailActivity::class.java)
            .putExtra(DetailActivity.CARTOON_ID,bean?.id)
            .putExtra(DetailActivity.CARTOON_CHAPTER,chapter)
            .putExtra(DetailActivity.CARTOON_TITLE,title))
        // The host activity is finished after the launch, so the preview is no longer on the back
        // stack behind the detail screen.
        requireActivity().finish()
    }
}
