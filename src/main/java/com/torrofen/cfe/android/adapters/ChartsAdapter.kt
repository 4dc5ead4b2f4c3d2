/*
 * Creates one R.layout.collection row for each songinfo in the list. onBindViewHolder passes the
 * item at each position to ViewHolder.binditem.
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

class ChartsAdapter(
        private val list: ArrayList<songinfo>,
        private val context: Context
) : RecyclerView.Adapter<ChartsAdapter.ViewHolder>() {
    /**
     * The row is inflated with the adapter's context and attachToRoot false, since RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.collection,parent,false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    /**
     * The size is read from the list on each call, so the row count follows the list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj: songinfo = list[position]
        holder.binditem(obj)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: songinfo) {



               }
    }

}
