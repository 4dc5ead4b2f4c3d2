/*
 * Shows artists in a RecyclerView, each row with a decoded name and an image loaded by Picasso
 * through PicassoCircleTransformation. The adapter inflates tabartistlayout rows and hands each
 * Artistinfo to ViewHolder.binditem. Tapping either the row or its tabartist button starts
 * Artistsongs with the artist id and name, so both paths reach the same screen with the same
 * extras.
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
import com.torrofen.cfe.android.models.Artistinfo
import com.torrofen.cfe.android.models.PicassoCircleTransformation
import com.squareup.picasso.Picasso
import java.io.Serializable
import java.net.URLDecoder

class TabArtistAdapter(private val list: ArrayList<Artistinfo>, private  val context: Context)
    :RecyclerView.Adapter<TabArtistAdapter.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentitem = list[position]
        holder.binditem(currentitem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemview = LayoutInflater.from(context).inflate(R.layout.tabartistlayout,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    {
        fun binditem(artistinfo: Artistinfo)
        {
            val name = itemView.findViewById<TextView>(R.id.tabartistname)
            name.text=URLDecoder.decode(artistinfo.name)
            val imageView = itemView.findViewById<ImageButton>(R.id.tabartistimage)
            // The image address is baseurl followed directly by image with no separator added, so
            // baseurl "b/" and image "x.png" load "b/x.png".
            Picasso.get().load(artistinfo.baseurl + artistinfo.image)
                .transform(PicassoCircleTransformation())
                .into(imageView)

            itemView.setOnClickListener(View.OnClickListener { v ->


                val context = v.context

                System.out.println("clicked")

                val intent = Intent(context, Artistsongs::class.java)

                // The cast makes the Serializable overload of putExtra carry the id; if the id's
                // runtime type is not Serializable, the cast throws before the activity starts.
                intent.putExtra("id", artistinfo.id as Serializable)
                // The name goes out as stored, not decoded like the label shown in the row.
                intent.putExtra("artist_name", artistinfo.name)

                context.startActivity(intent)

            })

            // A clickable child keeps the touches it receives, so this button needs its own
            // listener for taps on it to open the artist the way the row listener does.
            itemView.findViewById<ImageButton>(R.id.tabartist).setOnClickListener { v ->


                val context = v.context

                System.out.println("clicked")

                val intent = Intent(context, Artistsongs::class.java)

                intent.putExtra("id", artistinfo.id as Serializable)
                intent.putExtra("artist_name", artistinfo.name)

                context.startActivity(intent)

            }

        }

    }
}
