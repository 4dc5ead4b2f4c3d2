/*
 * Shows Recommendsong items in the playlist_list row, the same layout PlaylistAdapter uses, so the
 * ids showname and picView match. Each bind has Picasso load a YouTube thumbnail for getvideoid()
 * and shows the URL-decoded name.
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
import com.torrofen.cfe.android.models.Recommendsong
import com.squareup.picasso.Picasso

import java.net.URLDecoder
import java.util.ArrayList

class Recommendsongadapter(
    private val list:ArrayList<Recommendsong>,
    private val context: Context
):RecyclerView.Adapter<Recommendsongadapter.ViewHolder>() {
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: Recommendsong)
        {
            val name=itemView.findViewById<TextView>(R.id.showname)
            val image=itemView.findViewById<ImageButton>(R.id.picView)
            // Picasso loads asynchronously and cancels any earlier request for the same ImageView,
            // so a recycled row ends up with the current song's image.
            Picasso.get().load("https://i.ytimg.com/vi/${songinfo.getvideoid()}/mqdefault.jpg").into(image)
            // '+' becomes a space here, so a name containing a literal plus must arrive encoded as
            // %2B.
            name.text=URLDecoder.decode(songinfo.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var root=LayoutInflater.from(context).inflate(R.layout.playlist_list,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position])
    }
}
