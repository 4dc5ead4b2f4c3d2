/*
 * Renders a list of top songs as play_list1 rows, each with the decoded name and a video thumbnail
 * loaded by Picasso. onBindViewHolder passes the songinfo at each position to ViewHolder.binditem,
 * which sets both views and attaches three click listeners. Each listener starts ChordsPage with
 * the song's name, video id and chords, so the row, the name text and the picture all lead to the
 * same screen. Unlike the search rows, no watch address is sent.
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

class TopAdapter(private val list: ArrayList<songinfo>, private val context: Context) :
    RecyclerView.Adapter<TopAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemview = LayoutInflater.from(context).inflate(R.layout.play_list1, parent, false);
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(itemview)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentitem = list.get(position)
        holder.binditem(currentitem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(songinfo: songinfo) {

            val songname = itemView.findViewById<TextView>(R.id.playlistname)
            // Decoding turns "A+B%21" into "A B!" for display; a malformed escape makes decode
            // throw.
            songname.text = URLDecoder.decode(songinfo.name)

            val songimage = itemView.findViewById<ImageView>(R.id.picView)
            // Loads the thumbnail for the video id; Picasso fills the view later, and on a
            // recycled row a new load into the same view replaces any still pending.
            Picasso.get().load("https://i.ytimg.com/vi/" + songinfo.getvideoid() + "/mqdefault.jpg")
                .into(songimage)

            // This row listener fires only for taps outside the name and picture, because those
            // children get their own listeners below and a clickable child keeps the touch.
            itemView.setOnClickListener(View.OnClickListener { v ->

                val context = v.context

                val intent = Intent(context, ChordsPage::class.java)

                intent.putExtra("name", songinfo.getname())
                intent.putExtra("videoid", songinfo.getvideoid())
                // ChordsPage receives the chords value songinfo already holds, next to the value
                // of getname(), which skips the URLDecoder step used on the label.
                intent.putExtra("chords", songinfo.chords)

                context.startActivity(intent)

            })

            itemView.findViewById<TextView>(R.id.playlistname)
                .setOnClickListener { v ->


                    val context = v.context

                    val intent = Intent(context, ChordsPage::class.java)

                    intent.putExtra("name", songinfo.getname())
                    intent.putExtra("videoid", songinfo.getvideoid())
                    intent.putExtra("chords", songinfo.chords)

                    context.startActivity(intent)

                }

            itemView.findViewById<ImageView>(R.id.picView)
                .setOnClickListener { v ->


                    val context = v.context

                    val intent = Intent(context, ChordsPage::class.java)

                    intent.putExtra("name", songinfo.getname())
                    intent.putExtra("videoid", songinfo.getvideoid())
                    intent.putExtra("chords", songinfo.chords)

                    context.startActivity(intent)

                }

        }
    }
}
