/*
 * Backs a RecyclerView with one row per songinfo and inflates the same collection layout as the
 * home and search adapters. Each bind hands the item at that position to the holder.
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

class Collectionrecommendationadapter(private val list: ArrayList<songinfo>, private val context: Context) : RecyclerView.Adapter<Collectionrecommendationadapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.collection, parent, false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    /**
     * The row count follows the list directly, so whoever changes the list must call a notify
     * method for the change to show.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binditem(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(info: songinfo) {
        }
    }
}
