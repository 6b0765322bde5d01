/*
 * Shows search result records in a RecyclerView. Each row gets a cover image through GlideUtils,
 * the title and the author behind a label. Tapping a row opens DetailActivity with that record's
 * name and id as extras. The list is a public mutable property, so callers that replace or edit it
 * must notify the adapter themselves.
 */
package com.example.mhua360.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.bean.HomeListBean
import com.example.mhua360.databinding.ItemSearchBinding
import com.example.mhua360.utils.GlideUtils
import java.util.ArrayList

class SearchAdapter( var act: Activity,  var list: ArrayList<HomeListBean.ComicBooksDTO.RecordsDTO> = arrayListOf<HomeListBean.ComicBooksDTO.RecordsDTO>()) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    var screenWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        GlideUtils.loadNormal(list[position].coverImageUrl,holder.binding.ivCover)
        holder.binding.tvTitle.text=list[position].name.toString()
        holder.binding.tvAuthor.text="作者："+list[position].author

        // The listener reads the list at the bound position only when the row is tapped, so the
        // extras come from whatever record is at that index at click time.
        holder.binding.root.setOnClickListener {
            act.startActivity(Intent(act, DetailActivity::class.java)
                .putExtra(DetailActivity.CARTOON_TITLE, list.get(position).name)
                .putExtra(DetailActivity.CARTOON_ID, list.get(position).id))
        }
    }

    inner class ViewHolder( var binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each new holder reloads the adapter-wide screenWidth from ScreenUtils, which is why
            // the holder is an inner class.
            screenWidth = ScreenUtils.getScreenWidth()
        }

    }


}
