/*
 * Inflates the same homeartist row that HomeArtistAdapter uses, one per Artistinfo, and forwards
 * each item with its position to binditem.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.Artistinfo

import java.util.ArrayList

class Recommendartistadapter(
    private val list:ArrayList<Artistinfo>,
    private val context: Context
):RecyclerView.Adapter<Recommendartistadapter.ViewHolder>() {
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * position is the adapter position at bind time, and it goes stale if items move later
         * without a rebind.
         */
        fun binditem(artistinfo: Artistinfo,position: Int)
        {
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var root=LayoutInflater.from(context).inflate(R.layout.homeartist,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        // The size is read on each call, so items added to the caller's list appear only after the
        // caller notifies the adapter.
        return list.size
    }
}
