/*
 * Inflates one ItemGirlBinding row per element of an untyped list, so the row count follows
 * list.size.
 */
package com.example.mhua360.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.databinding.ItemGirlBinding

class GirlAdapter(
    var mContext: Context,
    var list: ArrayList<Any> = ArrayList()
) : RecyclerView.Adapter<GirlAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemGirlBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGirlBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    /**
     * Nothing is set on the views here, so each row shows its layout as inflated.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
