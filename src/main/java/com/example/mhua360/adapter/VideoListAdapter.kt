/*
 * Lists video records in a RecyclerView with cover, title, like count, author avatar and author
 * name. Tapping a row opens VideoPlayerActivity with the record id under the extra key "id".
 * Callers append pages with addAllData and reset with clearData. Both redraw the whole list
 * through notifyDataSetChanged.
 */
package com.example.mhua360.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.activity.VideoPlayerActivity
import com.example.mhua360.bean.VideoBean
import com.example.mhua360.databinding.ItemVideoListBinding
import com.example.mhua360.utils.GlideUtils
import java.util.ArrayList

class VideoListAdapter(var mContext: Context,var list:ArrayList<VideoBean.RecordsBean> = arrayListOf<VideoBean.RecordsBean>()): RecyclerView.Adapter<VideoListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder=
        ViewHolder(ItemVideoListBinding.inflate(LayoutInflater.from(parent.context),parent,false))


    override fun getItemCount(): Int =list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtils.loadNormal(list.get(position).coverImageUrl,holder.binding.videoCoverIv)

        holder.binding.titleTv.text=list[position].name
        // Counts above 10000 are shown in units of ten thousand with one decimal and a "w" suffix,
        // so 12345 becomes 1.2w. Exactly 10000 still prints as 10000.
        if (list[position].likeNum>10000){
            holder.binding.likeNumTv.text= String.format("%.1f",list.get(position).likeNum*1.0/10000) +"w"
        }else{
            holder.binding.likeNumTv.text=list.get(position).likeNum.toString()
        }
        GlideUtils.loadNormal(list.get(position).portraitFileUrl,holder.binding.userIconIv)
        Log.e("===userIconIv","=========="+list.get(position).portraitFileUrl)
        holder.binding.userNameTv.text=list.get(position).author
        holder.binding.rootLayout.setOnClickListener {

            var intent=Intent(mContext, VideoPlayerActivity::class.java)

            intent.putExtra("id",list[position].id)

            mContext.startActivity(intent)
        }
    }

    fun addAllData(ls:List<VideoBean.RecordsBean>) {

        list.addAll(ls)

        // Data is appended without clearing first, so passing the same page twice shows its rows
        // twice.
        notifyDataSetChanged()
    }
    fun clearData(){

        list.clear()
        // After clearing, a full refresh is needed because no removed range is reported.
        notifyDataSetChanged()
    }


    inner class ViewHolder( var binding: ItemVideoListBinding) : RecyclerView.ViewHolder(binding.root){
    }

}
