/*
 * Inflates one ItemBoyBinding row for each element of list. Binding sets nothing, so rows show
 * only the layout's static content and the element values are never read. RecyclerView sees
 * changes to list only after a notify call.
 */
package com.example.mhua360.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.mhua360.databinding.ItemBoyBinding

import java.util.ArrayList

class BoyAdapter(var list: ArrayList<Any> = ArrayList()) :
    RecyclerView.Adapter<BoyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBoyBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    inner class ViewHolder(
        var binding:ItemBoyBinding
    ) : RecyclerView.ViewHolder(binding.root){
    }
}
