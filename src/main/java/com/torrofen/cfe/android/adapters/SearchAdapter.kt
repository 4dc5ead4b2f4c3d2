/*
 * Shows search results in a RecyclerView, one row per searchsonginfo with its decoded name and a
 * video thumbnail fetched by Picasso. RecyclerView calls onCreateViewHolder to inflate a
 * collection row, then onBindViewHolder hands the item at that position to ViewHolder.binditem,
 * which fills the views and wires the click. Tapping the thumbnail starts ChordsPage with the
 * song's name, a watch address and the video id as extras.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.Activities.ChordsPage
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.searchsonginfo
import com.squareup.picasso.Picasso
import java.net.URLDecoder

class SearchAdapter(private val list: ArrayList<searchsonginfo>, private val context: Context) :
    RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    private var resultlist: ArrayList<searchsonginfo>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params resolve against it.
        val itemview = LayoutInflater.from(context).inflate(R.layout.collection, parent, false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentitem = list[position]
        holder.binditem(currentitem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: searchsonginfo) {
            val name = itemView.findViewById<TextView>(R.id.songnamecollection)
            // Decodes percent escapes and '+' for display, so "A+B%21" shows as "A B!"; a
            // malformed escape makes decode throw.
            name.text = URLDecoder.decode(songinfo.name)
            val imageView = itemView.findViewById<ImageButton>(R.id.songimage)
            val imageVar = "https://i.ytimg.com/vi/" + songinfo.video_id + "/mqdefault.jpg"
            Log.d("imageVar", imageVar)
            Picasso.get().load(imageVar).into(imageView)
            // Only the thumbnail button gets a listener, and setOnClickListener replaces the one
            // left from the row's previous item, so a recycled row opens the song it now shows.
            itemView.findViewById<ImageButton>(R.id.songimage)
                .setOnClickListener { v ->
                    val context = v.context
                    val intent = Intent(context, ChordsPage::class.java)
                    intent.putExtra("name", songinfo.getname())
                    intent.putExtra("URL", "https://www.youtube.com/watch?v=" + songinfo.getvideoid())
                    intent.putExtra("videoid", songinfo.getvideoid())
                    context.startActivity(intent)
                }
        }
    }


}
