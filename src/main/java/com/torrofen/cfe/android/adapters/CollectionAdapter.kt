/*
 * Lists songinfo entries as rows with a decoded name and a video thumbnail, and opens ChordsPage
 * for the song whose image is tapped. Binding sets the text and starts a Picasso load of a
 * thumbnail built from the video id. It also installs a click listener that copies the song's
 * name, URL, video id and chords into the Intent extras that ChordsPage is started with.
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

import com.torrofen.cfe.android.Activities.ChordsPage
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo
import com.squareup.picasso.Picasso

import java.net.URLDecoder

class CollectionAdapter(private val list: ArrayList<songinfo>, private val context: Context) : RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.playlist_list, parent, false)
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
        fun binditem(info: songinfo) {
            val img = itemView.findViewById<ImageView>(R.id.picView)

            val name = itemView.findViewById<TextView>(R.id.songnameplaylist)

            // The name is URL-decoded for display, so a "+" shows as a space and %XX escapes
            // become characters.
            name.text = URLDecoder.decode(info.name)

            // The medium-quality thumbnail address is derived from the video id alone.
            val thumbnail = "https://i.ytimg.com/vi/" + info.getvideoid() + "/mqdefault.jpg"


            Picasso.get()
                .load(thumbnail)
                .into(img)

            // The listener is replaced on every bind, so a recycled row opens the song it now
            // shows, not the one it was created for.
            itemView.findViewById<ImageView>(R.id.picView).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(view!!.context,ChordsPage::class.java)
                    intent.putExtra("name",info.getname())
                    intent.putExtra("URL",info.getvideourl())
                    intent.putExtra("videoid",info.getvideoid())
                    intent.putExtra("chords",info.chords)
                    view!!.context.startActivity(intent)
                }
            })
        }
    }
}
