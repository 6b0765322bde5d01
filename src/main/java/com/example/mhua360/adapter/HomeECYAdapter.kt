/*
 * Renders comic book records with the same item layout and binding steps as HandpickAdapter: name,
 * theme tags joined by spaces, and cover, with a tap opening DetailActivity with the record, its
 * name and its id. The name is assigned as it is rather than through toString, so a null name
 * gives an empty title instead of the text "null".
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

class HomeECYAdapter(
    var mContext: Context,
    var list: ArrayList<HomeListBean.ComicBooksDTO.RecordsDTO> = ArrayList()
) : RecyclerView.Adapter<HomeECYAdapter.ViewHolder>() {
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
        holder.binding.tvTitle.text = list[position].name
        // Each theme is added after a space, so for ["A","B"] s becomes " A B" and substring(1)
        // gives "A B".
        var s = ""
        for (item in list[position].comicBookThemesStr) {
            s += " " + item
        }
        // The length check keeps substring(1) away from the empty string, where it would throw
        // when the record has no themes.
        if (s.length > 0) {
            holder.binding.tvClassify.text = s.substring(1)
        } else {
            holder.binding.tvClassify.text = s
        }

        GlideUtils.loadNormal(list[position].coverImageUrl, holder.binding.ivCover)
        // The click reads list[position] when tapped, using the position captured at bind time.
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
