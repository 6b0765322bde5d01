/*
 * Shows one cell per comic theme, with the theme's label and icon, and opens the search screen for
 * that theme when a cell is tapped. getItemCount and onBindViewHolder read the list directly, so a
 * caller that replaces or edits it must also notify the adapter.
 */
package com.example.mhua360.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.activity.SearchActivity
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.databinding.ItemClassBinding
import com.example.mhua360.utils.GlideUtils

class ClassAdapter(
    var mContext: Context,
    var list: ArrayList<HomeListBean.ComicBookThemesDTO> = ArrayList()
) : RecyclerView.Adapter<ClassAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemClassBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemClassBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = list[position].dictLabel.toString()
        GlideUtils.loadNormal(list[position].iconUrl, holder.binding.ivCover)
        // The listener keeps the position from this bind and sends the theme's dictValue, not its
        // label, under the "cartoon_type" extra.
        holder.binding.root.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, SearchActivity::class.java).putExtra(
                    "cartoon_type",
                    list[position].dictValue
                )
            )
        }
    }
}
