/*
 * Shows recently browsed comics mixed with entries flagged by custom. A custom entry takes its
 * progress text straight from no and its cover from the drawable resource in icon. An ordinary
 * entry shows no inside a chapter label and loads its cover from coverImageUrl. A tap on a custom
 * entry posts SelectHomeTabEvent on the default EventBus with its position and id, and a tap on
 * any other entry opens DetailActivity with the record, its name and its id.
 */
package com.example.mhua360.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.databinding.ItemRecentBinding
import com.example.mhua360.event.SelectHomeTabEvent
import com.example.mhua360.utils.GlideUtils
import org.greenrobot.eventbus.EventBus

class RecentAdapter(
    var mContext: Context,
    var list: ArrayList<HomeListBean.ComicBookBrowsesDTO> = ArrayList()
) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemRecentBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRecentBinding.inflate(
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
        holder.binding.tvTitle.text = list[position].name.toString()
        // custom decides which fields are read: icon is used as a resource id only in this branch,
        // and coverImageUrl only in the other.
        if (list[position].custom) {
            holder.binding.tvProgress.text = list[position].no.toString()
            holder.binding.ivCover.setImageResource(list[position].icon)
        } else {
            // For no = 12 the label is 第12话, with the number placed between the two fixed
            // characters.
            holder.binding.tvProgress.text = "第" + list[position].no + "话"
            GlideUtils.loadNormal(list[position].coverImageUrl, holder.binding.ivCover)
        }
        holder.binding.root.setOnClickListener {
            // Custom entries switch the home tab instead of opening the detail page
            if (list[position].custom == true) {
                // The event carries the adapter position as well as id, so a subscriber gets both
                // the row index and the entry's id.
                EventBus.getDefault().post(
                    SelectHomeTabEvent(
                        position,
                        list[position].id
                    )
                )
            } else {
                mContext.startActivity(
                    Intent(mContext, DetailActivity::class.java)
                        .putExtra(DetailActivity.CARTOON_DATA, list[position])
                        .putExtra(DetailActivity.CARTOON_TITLE, list[position].name)
                        .putExtra(DetailActivity.CARTOON_ID, list[position].id)
                )
            }
        }
    }
}
