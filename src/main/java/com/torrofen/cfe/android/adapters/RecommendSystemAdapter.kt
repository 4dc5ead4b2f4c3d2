/*
 * Creates one recommendsong row per songinfo in the list. onBindViewHolder passes each item to
 * binditem, and getItemCount follows the list's current size.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo

import java.util.ArrayList

class RecommendSystemAdapter(
    private val list:ArrayList<songinfo>,
    private val context: Context
):RecyclerView.Adapter<RecommendSystemAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun binditem(song: songinfo)
        {
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is passed
        // only so the row's layout params resolve.
        var root=LayoutInflater.from(context).inflate(R.layout.recommendsong,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
