/*
 * Lists Artistsonglist items in R.layout.play_list1 rows, each showing a URL-decoded name and a
 * video thumbnail that Picasso loads by video id. A tap on the whole row, on the playlistname text
 * or on the picture starts ChordsPage with "name" and "videoid" extras taken from the bound item.
 * The three click handlers are identical, so all three targets open the same screen.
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
import com.torrofen.cfe.android.models.Artistsonglist
import com.squareup.picasso.Picasso

import java.net.URLDecoder
import java.util.ArrayList

class ArtistSongListAdapter(
        private val list: ArrayList<Artistsonglist>,
       private val context: Context
) : RecyclerView.Adapter<ArtistSongListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.play_list1,parent,false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj: Artistsonglist = list[position]
        holder.binditem(obj)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(artistsonglist: Artistsonglist) {
           // The one-argument URLDecoder.decode uses the platform default charset and turns '+'
           // into a space and %XX into bytes. For example, "My+Song%21" is shown as "My Song!".
           itemView.findViewById<TextView>(R.id.textView2).text= URLDecoder.decode(artistsonglist.name)
            val picture= itemView.findViewById<ImageView>(R.id.picView)
            Picasso.get().load("https://i.ytimg.com/vi/"+artistsonglist.getvideoid()+"/mqdefault.jpg").into(picture)

            // The framework passes the clicked view, and its context is the one used to start the
            // activity.
            itemView.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View?) {
                    val context: Context = view!!.context
                    val intent= Intent(context, ChordsPage::class.java)
                    intent.putExtra("name",artistsonglist.getname())
                    intent.putExtra("videoid",artistsonglist.getvideoid())

                    context.startActivity(intent)
                }

            })
            // A child view with its own click listener takes the tap, so the row's listener would
            // not fire here. This handler repeats the same launch so that tapping the name still
            // opens ChordsPage.
            itemView.findViewById<TextView>(R.id.playlistname).setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View?) {
                    val context: Context = view!!.context
                    val intent= Intent(context, ChordsPage::class.java)
                    intent.putExtra("name",artistsonglist.getname())
                    intent.putExtra("videoid",artistsonglist.getvideoid())

                    context.startActivity(intent)
                }

            })
            // The picture is also clickable on its own, so it gets the same launch for the same
            // reason.
            itemView.findViewById<ImageView>(R.id.picView).setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(view: View?) {
                    val context: Context = view!!.context
                    val intent= Intent(context, ChordsPage::class.java)
                    intent.putExtra("name",artistsonglist.getname())
                    intent.putExtra("videoid",artistsonglist.getvideoid())

                    context.startActivity(intent)
                }

            })


               }
    }
}
