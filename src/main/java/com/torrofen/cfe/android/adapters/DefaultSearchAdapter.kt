/*
 * Shows search results as rows of scrolling song titles over video thumbnails, and each row opens
 * ChordsPage when its thumbnail is tapped. Binding decodes the name and sets it to marquee-scroll,
 * then loads the thumbnail with Picasso. It also installs a click listener that carries the song's
 * name, URL, video id and chords as Intent extras.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.Activities.ChordsPage
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo
import com.squareup.picasso.Picasso

import java.net.URLDecoder

class DefaultSearchAdapter(
    private val list: ArrayList<songinfo>,
    private val context: Context
) : RecyclerView.Adapter<DefaultSearchAdapter.ViewHolder>() {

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
        fun binditem(info: songinfo) {
            val name = itemView.findViewById<TextView>(R.id.songnamecollection)
            name.text = URLDecoder.decode(info.name)
            name.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A TextView's marquee only runs while the view is selected, so this line is what
            // starts the scroll for titles longer than the row.
            name.isSelected = true
            Log.d("nameVar", info.name)
            val img = itemView.findViewById<ImageButton>(R.id.songimage)
            // The thumbnail is built from the video_id field, while the Intent below sends
            // getvideoid().
            Log.d("imageVar","https://i.ytimg.com/vi/" + info.video_id + "/mqdefault.jpg")
            Picasso.get()
                .load("https://i.ytimg.com/vi/" + info.video_id + "/mqdefault.jpg")
                .into(img)

            // The listener is set anew on every bind, so a tap on a recycled row targets the song
            // it currently shows.
            itemView.findViewById<ImageButton>(R.id.songimage).setOnClickListener(object : View.OnClickListener {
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
