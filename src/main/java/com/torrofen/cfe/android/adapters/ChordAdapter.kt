/*
 * Shows each songinfo as an R.layout.playlist_list row whose text is the URL-decoded song name.
 * Rows are inflated with the adapter's context, and the item at each position is bound through
 * ViewHolder.binditem.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo

import java.net.URLDecoder
import java.util.ArrayList

class ChordAdapter(
        private val list: ArrayList<songinfo>,
        private val context: Context
) : RecyclerView.Adapter<ChordAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.playlist_list,parent,false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj: songinfo = list[position]
        holder.binditem(obj)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: songinfo) {
            // '+' becomes a space and %XX becomes the decoded byte, so "Hey+Jude%21" displays as
            // "Hey Jude!". A malformed % sequence makes decode throw IllegalArgumentException.
            itemView.findViewById<TextView>(R.id.textView2).text = URLDecoder.decode(songinfo.name)



               }
    }
}
