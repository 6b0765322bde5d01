/*
 * Shows a comic's description in one text view. The host passes a PreviewBean to updateData, which
 * stores it and writes desc, or an empty string when desc is null.
 */
package com.example.mhua360.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.mhua360.base.BaseFragment
import com.example.mhua360.bean.PreviewBean
import com.example.mhua360.databinding.FragmentPreviewBriefBinding

//漫画预览——简介
class PreviewBriefFragment:BaseFragment() {
    lateinit var binding:FragmentPreviewBriefBinding
    var bean:PreviewBean?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentPreviewBriefBinding.inflate(layoutInflater)
        println("=============> onCreateView")
        return binding.root
    }

    /**
     * Writes straight into binding, so it works only after onCreateView has run.
     */
    fun updateData(bean:PreviewBean){
        this.bean=bean
        binding.tvBrief.text=bean.desc ?: ""
    }
}
