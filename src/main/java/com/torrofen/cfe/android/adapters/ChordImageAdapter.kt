/*
 * Turns each chordimagefile's chord name into a chart image in a RecyclerView row.
 * onCreateViewHolder inflates the chordimage layout, and onBindViewHolder hands the item to the
 * holder. The holder rewrites the chord text into an image file name and has Picasso load the
 * matching image for the current instrument into the row's ImageView. The instrument field is
 * shared by all rows and is read at bind time.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.chordimagefile
import com.squareup.picasso.Picasso

class ChordImageAdapter(
    private val list: ArrayList<chordimagefile>,
    private val context: Context
) : RecyclerView.Adapter<ChordImageAdapter.ViewHolder>() {
    /**
     * Picks the chart folder: "guitar" and "piano" each have their own, and any other value falls
     * through to the third. Rows already on screen keep their image until they are bound again.
     */
    var instrument: String = "guitar"
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binditem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.chordimage, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binditem(chordimage: chordimagefile) {
            val img: ImageView = itemView.findViewById(R.id.chordimage)

            // A null chord loads nothing, so the ImageView is left as it was.
            var chord = chordimage.chord
            if(chord!=null) {
                // parse the chord name
                // check for slash
                if(chord.contains("/")) {
                    // Only the part before the first slash is kept, so the bass note of a slash
                    // chord is dropped.
                    chord = chord.split("/")[0]
                }
                // check for #
                if(chord.contains("#")) {
                    chord = chord.replace("#","s")
                }
                if (chord.contains("Ebmb"))
                    chord = chord.replace("Ebmb","Eb")
                // check for maj
                if(chord.contains("maj"))
                    chord = chord.replace("maj","")
                // check for dim
                if(chord.contains("dim"))
                    chord = chord.replace("dim","")
                // This runs even without a "dim" match and removes any remaining "di" pair.
                chord = chord.replace("di","")
                // check Fsaj
                if(chord.contains("Fsaj"))
                    chord = chord.replace("Fsaj","F")
                // aug
                if(chord.contains("aug"))
                    chord = chord.replace("aug","")
                // check m.
                if(chord.contains("mb"))
                    chord = chord.replace("mb","m")
                // check for other characters
                chord = chord.replace("[^A-Za-z ]".toRegex(), "")
                if(instrument=="guitar")
                    Picasso.get()
                        .load("https://www.chordcharts.example/assets/chords/guitar-chords/" + chord + ".png")
                        .into(img)
                else if(instrument=="piano")
                    Picasso.get()
                        .load("https://www.chordcharts.example/assets/chords/piano-chords/" + chord + ".png")
                        .into(img)
                else
                    Picasso.get()
                        .load("https://www.chordcharts.example/assets/chords/ukele-chords/" + chord + ".png")
                        .into(img)
            }

        }
    }
}
