/*
 * Binds comic book records into cards that show the name, the theme tags joined by spaces and the
 * cover, and opens DetailActivity for the tapped record. The intent carries the whole record, its
 * name and its id under DetailActivity's key constants.
 */
package com.example.mhua360.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.databinding.ItemHandpickBinding
import com.example.mhua360.utils.GlideUtils

class HandpickAdapter(
    var mContext: Context,
    var list: ArrayList<HomeListBean.ComicBooksDTO.RecordsDTO> = ArrayList()
) : RecyclerView.Adapter<HandpickAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemHandpickBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHandpickBinding.inflate(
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
        // Puts a space before each theme, so ["Action","Comedy"] gives " Action Comedy", and the
        // leading space is dropped below.
        var s = ""
        for (item in list[position].comicBookThemesStr) {
            s += " " + item
        }
        // A record with no themes leaves s empty, and substring(1) on an empty string would throw,
        // so that case sets the empty string directly.
        if (s.length > 0) {
            holder.binding.tvClassify.text = s.substring(1)
        } else {
            holder.binding.tvClassify.text = s
        }

        GlideUtils.loadNormal(list[position].coverImageUrl, holder.binding.ivCover)
        holder.binding.root.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, DetailActivity::class.java)
                    .putExtra(DetailActivity.CARTOON_DATA, list[position])
                    .putExtra(DetailActivity.CARTOON_TITLE, list[position].name)
                    .putExtra(DetailActivity.CARTOON_ID, list[position].id)
            )
        }
    }
}
