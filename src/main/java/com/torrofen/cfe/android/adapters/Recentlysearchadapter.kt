/*
 * Lists recent searches as collection rows, each showing the decoded query text and a YouTube
 * thumbnail built from the entry's video_id. Tapping the thumbnail swaps a new defaultsearch
 * fragment into the tabpressed container and adds it to the back stack. It then asks that fragment
 * to load results for the stored query.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.fragments.defaultsearch
import com.torrofen.cfe.android.models.searchsonginfo
import com.squareup.picasso.Picasso

import java.net.URLDecoder
import java.util.ArrayList

class Recentlysearchadapter(
    private val list:ArrayList<searchsonginfo>,
    private val context: Context
):RecyclerView.Adapter<Recentlysearchadapter.ViewHolder>() {
    private var resultlist:ArrayList<searchsonginfo>?=null
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: searchsonginfo)
        {
            val name=itemView.findViewById<TextView>(R.id.songnamecollection)
            name.text= URLDecoder.decode(songinfo.querry)
            val image=itemView.findViewById<ImageButton>(R.id.songimage)
            // The thumbnail URL is built from video_id alone, and querry plays no part in it.
            Picasso.get().load("https://i.ytimg.com/vi/${songinfo.video_id}/mqdefault.jpg")
                .into(image)
            itemView.findViewById<ImageButton>(R.id.songimage).setOnClickListener {
                val context=it.context
                val fragment= defaultsearch()
                fragment.querry = songinfo.querry
                // This throws ClassCastException if the row's context is not an AppCompatActivity.
                val activity=context as AppCompatActivity
                // addToBackStack lets Back return from the results to whatever tabpressed held
                // before.
                activity.supportFragmentManager.beginTransaction().replace(R.id.tabpressed, fragment)
                    .addToBackStack(null).commit()
                // commit only schedules the transaction, so this runs before the fragment is
                // attached. querry was set beforehand, so the fragment holds the query either way.
                fragment.loadresults(songinfo.querry)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        var root= LayoutInflater.from(context).inflate(R.layout.collection,parent,false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position])
    }
}
