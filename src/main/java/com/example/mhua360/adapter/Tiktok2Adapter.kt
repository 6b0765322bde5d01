/*
 * Supplies the pages of a ViewPager of short videos, each showing a cover, the author, a title and
 * a like button. While a page is attached, its video url is registered with PreloadManager.
 * destroyItem puts removed pages into mViewPool, and instantiateItem reuses them, getting the old
 * ViewHolder back from the view's tag instead of inflating again. Tapping like posts the video id
 * to Url.COMIC_VIDEO_LIKE through JsonRequest. The icon is then redrawn from the boolean the
 * server returns, and that value is stored on the model so a rebind keeps the state.
 */
package com.example.mhua360.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.mhua360.R
import com.example.mhua360.bean.VideoModel
import com.example.mhua360.bean.WrapperBean
import com.example.mhua360.network.IRequestCallBack
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.example.mhua360.utils.cache.PreloadManager
import com.example.mhua360.weight.TikTokView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class Tiktok2Adapter(private val mVideoBeans: List<VideoModel>?) : PagerAdapter() {
    private val mViewPool = ArrayList<View>()
    override fun getCount(): Int {
        // A null list gives a count of zero, so the pager never asks for pages and the !!
        // dereferences below are not reached.
        return mVideoBeans?.size ?: 0
    }

    override fun isViewFromObject(
        view: View,
        o: Any
    ): Boolean {
        // Pages are the views themselves, so an identity check matches the object that
        // instantiateItem returned.
        return view === o
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val context = container.context
        // Reuses the oldest pooled page first; only destroyItem adds pages to the pool.
        var view = if (mViewPool.isNotEmpty()) mViewPool.removeAt(0) else null
        val itemHolder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_tik_tok, container, false)
            itemHolder = ViewHolder(view)
        } else {
            // A recycled view carries its holder in tag, which the ViewHolder constructor sets.
            itemHolder = view.tag as ViewHolder
        }
        val model = mVideoBeans!![position]
        //将列表的url添加到预加载管理器中
        PreloadManager.getInstance(context)
            .addPreloadTask(model.url, position)

        //加载缩略图
        Glide.with(context).load(model.coverImageUrl).placeholder(android.R.color.black).into(itemHolder.mThumb)
        itemHolder.mThumb.visibility = View.GONE

        // The icon shows the like state stored on the model, which the click handler below
        // updates.
        if (model.isLike){
            itemHolder.likeIv.setImageResource(R.drawable.ic_like_clicked)
        }else{
            itemHolder.likeIv.setImageResource(R.drawable.ic_lick_normal)
        }

        itemHolder.mUserNameTv.text= String.format("@%s",model.author)
        itemHolder.mContentTv.text=model.name



        itemHolder.likeIv.setOnClickListener {

            val params=HashMap<String,String>()
            params["id"]=model.id
            val request=JsonRequest(context)
            request.methodName=Url.COMIC_VIDEO_LIKE
            request.setJsonParam(params)
                .requestCallBack(object :IRequestCallBack{
                    override fun failure(code: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        val bean=WrapperBean<Any>()
                        bean.message=msg
                        bean.status=code
                    }

                    override fun success(data: String) {
                        // The response is read as a wrapper whose data is the new like state. It
                        // is saved on the model so a later bind of this position shows the same
                        // icon.
                        val bean=Gson().fromJson<WrapperBean<Boolean>>(data,object :TypeToken<WrapperBean<Boolean>>(){}.type)
                        model.isLike=bean.data

                        if (model.isLike){
                            itemHolder.likeIv.setImageResource(R.drawable.ic_like_clicked)
                        }else{
                            itemHolder.likeIv.setImageResource(R.drawable.ic_lick_normal)
                        }

                    }

                }).commit()


        }


        itemHolder.mPosition = position
        // PagerAdapter expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(view)
        return view!!
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        val itemView = `object` as View
        container.removeView(itemView)
        //将列表的url从预加载管理器中移除
        val model = mVideoBeans!![position]
        PreloadManager.getInstance(container.context)
            .removePreloadTask(model.url)
        // The page goes back into the pool with its holder and old click listener, and the next
        // bind overwrites them.
        mViewPool.add(itemView)
    }

    class ViewHolder(itemView: View?) {
        var mPosition = 0
        var mTikTokView: TikTokView
        var mThumb: ImageView
        var likeIv:ImageView
        var mUserNameTv:TextView
        var mContentTv:TextView
        var mPlayerContainer: FrameLayout
        init {
            mTikTokView = itemView!!.findViewById<TikTokView>(R.id.tiktok_View)
            mThumb = mTikTokView.findViewById<ImageView>(R.id.iv_thumb)
            likeIv=mTikTokView.findViewById<ImageView>(R.id.likeIv)

            mUserNameTv=mTikTokView.findViewById<TextView>(R.id.mUserNameTv)
            mContentTv=mTikTokView.findViewById<TextView>(R.id.mContentTv)
            mPlayerContainer = itemView.findViewById<FrameLayout>(R.id.container)
            // Keeping the holder in the tag lets a pooled view be rebound without repeating the
            // findViewById lookups.
            itemView.tag = this
        }
    }

}
