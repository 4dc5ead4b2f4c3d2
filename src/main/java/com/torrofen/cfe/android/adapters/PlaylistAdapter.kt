/*
 * Shows songinfo items in a RecyclerView using the playlist_list row. binditem puts the
 * URL-decoded name in showname and has Picasso load getimage() into picView, and it runs again
 * each time a holder is rebound to a new position.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo
import com.squareup.picasso.Picasso

import java.net.URLDecoder
import java.util.ArrayList

class PlaylistAdapter(
    private val list:ArrayList<songinfo>,
    private val context: Context
):RecyclerView.Adapter<PlaylistAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun binditem(song: songinfo)
        {
            val name=itemView.findViewById<TextView>(R.id.showname)
            // decode turns '+' into spaces and %XX escapes into characters, and a malformed escape
            // makes it throw IllegalArgumentException.
            name.text=URLDecoder.decode(song.name)

            val image=itemView.findViewById<ImageButton>(R.id.picView)

            Picasso.get().load(song.getimage()).into(image)
            itemView.setOnClickListener { }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var root=LayoutInflater.from(context).inflate(R.layout.playlist_list,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        // The size is read live, and this adapter never calls notify methods, so the caller must
        // notify it after changing the list.
        return list.size
    }
}
