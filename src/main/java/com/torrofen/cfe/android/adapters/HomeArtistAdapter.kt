/*
 * Shows artists in a RecyclerView, one homeartist row per Artistinfo in the list. Each row shows
 * the URL-decoded name and a Picasso-loaded picture. Tapping the picture or the name starts the
 * Artistsongs activity, passing the artist's id and undecoded name as extras. onBindViewHolder
 * hands the item at each position to binditem, which rewires the views every time a holder is
 * reused.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.Activities.Artistsongs
import com.torrofen.cfe.android.models.Artistinfo
import com.squareup.picasso.Picasso

import java.io.Serializable
import java.net.URLDecoder
import java.util.ArrayList

class HomeArtistAdapter(
    private val list:ArrayList<Artistinfo>,
    private val context: Context
):RecyclerView.Adapter<HomeArtistAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set on every bind and replace those from the previous item, so a recycled
         * row always opens the artist it now shows.
         */
        fun binditem(artistinfo: Artistinfo,position: Int)
        {
            val image=itemView.findViewById<ImageView>(R.id.homeartistiamge)
            val name=itemView.findViewById<TextView>(R.id.homeartistname)

            if(artistinfo.name!=null){
                // decode turns %XX escapes into characters and '+' into spaces, so "Ed+Sheeran"
                // shows as "Ed Sheeran".
                name.text= URLDecoder.decode(artistinfo.name!!)

            }
            else{
                name.text=artistinfo.name
            }
            // This is a plain string join, so baseurl must already end where the image path
            // begins.
            val url=artistinfo.baseurl+artistinfo.image
            Picasso.get().load(url).noFade().into(image)
            itemView.findViewById<View>(R.id.homeartistiamge).setOnClickListener{
                val context=it.context
                val intent=Intent(context,Artistsongs::class.java)
                // The cast selects the Serializable overload of putExtra, and it throws if id's
                // runtime type is not Serializable.
                intent.putExtra("id",artistinfo.id as Serializable)
                intent.putExtra("artist_name",artistinfo.name)
                context.startActivity(intent)

            }
            itemView.findViewById<TextView>(R.id.homeartistname).setOnClickListener{
                val context=it.context
                val intent=Intent(context,Artistsongs::class.java)
                intent.putExtra("id",artistinfo.id as Serializable)
                intent.putExtra("artist_name",artistinfo.name)
                context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binditem(list[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var root=LayoutInflater.from(context).inflate(R.layout.homeartist,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
