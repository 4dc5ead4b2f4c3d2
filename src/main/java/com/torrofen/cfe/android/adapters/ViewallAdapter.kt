/*
 * Supplies a RecyclerView with one row per songinfo in the given list, each row inflated from
 * playlist_list and showing the song's name after URL decoding. The adapter reads the caller's
 * list by position rather than keeping its own copy, so whoever changes that list must then call
 * one of the notify methods.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.songinfo
import java.net.URLDecoder

class ViewallAdapter(private val list: ArrayList<songinfo>, private val context: Context) :
    RecyclerView.Adapter<ViewallAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to itself; the parent only
        // supplies the layout params.
        val view= LayoutInflater.from(context).inflate(R.layout.playlist_list,parent,false)
        Log.d("Plalist Adapter","creatng view")
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=list[position]
        holder.binditem(item)

                }

    override fun getItemCount(): Int {
       return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun binditem(songinfo:songinfo) {
            // decode turns %XX escapes into characters and '+' into a space, so a name stored as
            // a+b%21 shows as "a b!".
            itemView.findViewById<TextView>(R.id.songnameinrecycle).
            setText(URLDecoder.decode(songinfo.name))
            // Rows are not clickable yet
            itemView.setOnClickListener { }
                    }

            }

        }
