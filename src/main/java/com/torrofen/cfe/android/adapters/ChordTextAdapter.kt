/*
 * Shows each chordinfo's chord name in a TextView whose width stands for how long the chord lasts.
 * The holder reads the adapter's whole list, not only its own item, because each width depends on
 * the next chord's ts.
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
import com.torrofen.cfe.android.models.chordinfo

class ChordTextAdapter(private val list: ArrayList<chordinfo>, private val context: Context) : RecyclerView.Adapter<ChordTextAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binditem(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.chordtextlayout, parent, false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * i must be the adapter position of chord. Every ts read here must be non-null, or the !!
         * throws.
         */
        fun binditem(chord: chordinfo, i: Int) {
            val text: TextView = itemView.findViewById(R.id.chordtextview)
            text.text = chord.chord
            val lp = text.layoutParams
            // width in pixels follows the time until the next chord, in milliseconds
            if(i<list.size-1)
                // Each ts is scaled to milliseconds and truncated before the subtraction. For
                // example, ts 1.25 and 3.5 give 3500 - 1250 = 2250 pixels.
                lp.width = ((list[i+1].ts!!.toDouble()*1000).toInt() - (list[i].ts!!.toDouble()*1000).toInt())
            // The last chord has no next one and keeps its own width, not a recycled row's.
            else lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the params back is what makes the view pick up the new width.
            text.layoutParams = lp
        }
    }
}
