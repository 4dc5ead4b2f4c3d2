/*
 * Lists songinfo items as rows of the playlist_list layout, each showing its decoded name.
 * onCreateViewHolder inflates a row, onBindViewHolder passes the item at that position to
 * ViewHolder.binditem, and binditem sets the name and a row click. A click starts Playlist_Songs
 * with no extras, so that screen gets nothing from the tapped row.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.Activities.Playlist_Songs
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo
import java.net.URLDecoder

class Song(private val list: ArrayList<songinfo>, private val context: Context):
    RecyclerView.Adapter<Song.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemview = LayoutInflater.from(context).inflate(R.layout.playlist_list,parent,false);
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentitem = list.get(position)
        holder.binditem(currentitem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        fun binditem(songinfo: songinfo)
        {
            val songname = itemView.findViewById<TextView>(R.id.playlistname)
            songname.text= URLDecoder.decode(songinfo.name)

            // The listener is set again on every bind, replacing any earlier one, so a recycled
            // row never keeps a handler from a previous item; it starts the activity from the
            // clicked view's context.
            itemView.setOnClickListener(View.OnClickListener { v ->
                val context = v.context
                val intent = Intent(context, Playlist_Songs::class.java)

                context.startActivity(intent)
            })
        }
    }

}
