/*
 * Lists CartoonAdWrapBean rows, each holding an optional express ad shown in llAd and an image
 * loaded from url. Each bind renders the ad into the row. It then shows a screen-wide square
 * default picture and resizes the view to the bitmap's aspect ratio once Glide delivers it.
 * screenWidth is shared by all holders and filled when holders are created. Disliking an ad opens
 * the ad task dialog and resets the dislike state.
 */
package com.example.mhua360.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.example.mhua360.R
import com.example.mhua360.base.BaseActivity
import com.example.mhua360.bean.CartoonAdWrapBean
import com.example.mhua360.databinding.ItemCartoonDetailBinding
import com.example.mhua360.dialog.DialogADTask

import java.util.ArrayList

class CartoonDetailAdapter(var act: BaseActivity, var list: ArrayList<CartoonAdWrapBean> = ArrayList()) :
    RecyclerView.Adapter<CartoonDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCartoonDetailBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 设置广告
        if (list[position].ad != null) {
            holder.binding.llAd.visibility = View.VISIBLE

            // The listener is replaced on every bind, so a render result goes to the holder that
            // bound this item last.
            list[position].ad!!.setExpressInteractionListener(object :TTNativeExpressAd.ExpressAdInteractionListener{
                override fun onAdClicked(view: View?, type: Int) {

                }
                override fun onAdShow(view: View?, type: Int) {

                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {

                }
                override fun onRenderSuccess(view: View, width: Float, height: Float) {
                    holder.binding.llAd.removeAllViews()
                    // A re-rendered ad view may still sit in the holder it was first bound to.
                    (view.parent as? ViewGroup)?.removeView(view)
                    holder.binding.llAd.addView(view)
                }
            })
            // Renders again on each bind, and onRenderSuccess moves the view into the current
            // holder.
            list[position].ad!!.render()

            // The dislike callback is registered against act, the hosting activity passed to the
            // adapter.
            list[position].ad!!.setDislikeCallback(act,object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                    DialogADTask(act).d.show()
                    //弹出任务对话框，并重置不喜欢状态
                    list[position].ad!!.getDislikeDialog(act)
                        .resetDislikeStatus()
                }
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {

                }

                override fun onCancel() {

                }

            })

        } else {
            // Rows without an ad hide llAd; any view left there by an earlier bind stays inside
            // it, hidden.
            holder.binding.llAd.visibility = View.GONE
        }

        // 设置图片
        if (list[position].url.isNullOrEmpty()) {
            // For a null or empty url, any pending Glide request on this view is cleared, so an
            // earlier image cannot replace the default picture.
            holder.binding.ivContent.layoutParams.width = screenWidth
            holder.binding.ivContent.layoutParams.height = screenWidth
            Glide.with(act).clear(holder.binding.ivContent)
            holder.binding.ivContent.setImageResource(R.drawable.ic_default)
        } else {
            holder.binding.ivContent.layoutParams.width = screenWidth
            holder.binding.ivContent.layoutParams.height = screenWidth
            holder.binding.ivContent.setImageResource(R.drawable.ic_default)
            // A target on the holder's image view makes Glide cancel the request of the row this
            // holder showed before, so a late bitmap cannot land on the recycled row.
            Glide.with(act).asBitmap().load(list[position].url).override(Target.SIZE_ORIGINAL)
                .into(object : CustomViewTarget<ImageView, Bitmap>(holder.binding.ivContent) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?
                    ){
                        holder.binding.ivContent.layoutParams.width = screenWidth
                        // Keeps the aspect ratio with integer math, multiplying before dividing.
                        // For example, a 1080 screen and an 800x1600 bitmap give 1080*1600/800 =
                        // 2160.
                        holder.binding.ivContent.layoutParams.height =
                            screenWidth * resource.height / resource.width
                        println("-----> ${holder.binding.ivContent.layoutParams.width}    ${holder.binding.ivContent.layoutParams.height}")
                        holder.binding.ivContent.setImageBitmap(resource)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Stays 0 until the first holder is created. Holders exist before any bind, so binds always
     * see the set value.
     */
    var screenWidth = 0
    inner class ViewHolder(
        val binding:ItemCartoonDetailBinding
    ) : RecyclerView.ViewHolder(binding.root){
        init {
            // Every new holder writes the same screen width again.
            screenWidth = ScreenUtils.getScreenWidth()
        }
    }

}
