/*
 * Lists preview chapters by name and reports each tap as a chapter index through an optional
 * listener instead of starting a screen itself. Taps do nothing until the owner sets
 * iClickListener.
 */
package com.example.mhua360.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.bean.PreviewBean
import com.example.mhua360.databinding.ItemPreviewMenuBinding

class PreviewMenuAdapter(
    var list: ArrayList<PreviewBean.ChaptersBean> = ArrayList()
) : RecyclerView.Adapter<PreviewMenuAdapter.ViewHolder>() {
    var iClickListener: IClickListener? = null;

    interface IClickListener {
        /**
         * position is the adapter index of the tapped chapter, so it indexes the same list this
         * adapter shows.
         */
        fun selectChapter(position: Int)
    }

    inner class ViewHolder(var binding: ItemPreviewMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPreviewMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener is set again on every bind, so a recycled row reports the position of its
        // current chapter.
        holder.binding.root.setOnClickListener {
            iClickListener?.selectChapter(position)
        }
        holder.binding.tvTitle.text = list[position].name.toString()
    }
}
