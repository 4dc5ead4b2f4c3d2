/*
 * Shows collections as tappable image buttons with a decoded title, each leading to Artistsongs.
 * Binding loads the collection's own image URL with Picasso. It then sets a listener that passes
 * the collection's id, sends its name under the artist_name key and marks the launch with is_coll
 * set to true.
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

import com.torrofen.cfe.android.Activities.Artistsongs
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.CollectionsResponse
import com.squareup.picasso.Picasso

import java.net.URLDecoder

class CollectionHomeAdapter(private val list: ArrayList<CollectionsResponse>, private val context: Context) : RecyclerView.Adapter<CollectionHomeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.collection, parent, false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binditem(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(collection: CollectionsResponse) {
            val img = itemView.findViewById<ImageButton>(R.id.songimage)

            val name = itemView.findViewById<TextView>(R.id.songnamecollection)

             // getname() is URL-decoded for display, while the Intent below sends the raw name
             // field instead.
             name.text = URLDecoder.decode(collection.getname())

            // Unlike the song adapters, this one takes the image straight from the collection
            // rather than building it from a video id.
            val image = collection.getimage()


            Picasso.get()
                .load(image)
                .into(img)

            // The listener is set again on each bind, so a tap always opens the collection this
            // row currently holds.
            itemView.findViewById<ImageButton>(R.id.songimage).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                     val intent = Intent(view!!.context,Artistsongs::class.java)
                    intent.putExtra("id",collection.id)
                    intent.putExtra("artist_name",collection.name)
                    intent.putExtra("is_coll",true)
                    view.context.startActivity(intent)
                }
            })
        }
    }
}
