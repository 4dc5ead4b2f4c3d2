/*
 * Shows each Artistinfo in a RecyclerView row with its name and three image buttons, each of which
 * toggles a paired checkbox. onCreateViewHolder inflates a row, onBindViewHolder passes
 * list[position] to ViewHolder.binditem, and binditem resets the row and attaches the click
 * handlers. The chosen state of each pair lives only in that row's views. getItemCount reads the
 * same list, so the row count follows its current size.
 */
package com.torrofen.cfe.android.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.Artistinfo

import java.util.ArrayList

/**
 * Shows one row per Artistinfo using R.layout.artistlist. Each row has three image buttons, and each
 * button is paired with its own checkbox.
 */
class ArtistAdapter(
        private val list: ArrayList<Artistinfo>,
        private val context: Context
) : RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the layout params of the row's root are resolved. The adapter's constructor context is
     * used, not parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.artistlist,parent,false)
        Log.d("Plalist Adapter", "creatng view")
        return ViewHolder(view)
    }

    /**
     * RecyclerView only asks for positions from 0 until getItemCount(). The list must not shrink
     * without the adapter being notified, or list[position] can go out of range.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj: Artistinfo = list[position]
        holder.binditem(obj)
    }

    /**
     * The size is read on each call rather than cached, so after a notify call the row count
     * matches what the list holds then.
     */
    override fun getItemCount(): Int {
        return list.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This runs on every bind, including for recycled holders. It sets the name, resets all
         * three pairs and installs new listeners. setOnClickListener replaces any earlier
         * listener, so handlers do not pile up across binds.
         */
        fun binditem(artistinfo: Artistinfo) {
            itemView.findViewById<TextView>(R.id.artistnam1).text=artistinfo.name
            // A recycled row starts unselected, so no selection from the artist it showed before
            // stays on it.
            for ((button, check) in listOf(R.id.artistiamge1 to R.id.artist1check,
                    R.id.artistiamge2 to R.id.artist2check, R.id.artistiamge3 to R.id.artist3check)) {
                // setBackgroundResource accepts a color resource id, so this plain white is the
                // unselected look that the click handlers also restore.
                itemView.findViewById<ImageButton>(button).setBackgroundResource(R.color.white)
                itemView.findViewById<CheckBox>(check).visibility = View.INVISIBLE
                itemView.findViewById<CheckBox>(check).isChecked = false
            }

            // The listener captures this holder's itemView, not artistinfo, and finds the views by
            // id again on each click. Its toggle acts only on the first button and its checkbox.
            itemView.findViewById<ImageButton>(R.id.artistiamge1).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    // This branch runs when the checkbox is INVISIBLE or GONE. A click then
                    // highlights the button and shows and checks the box. A click while it is
                    // visible restores the white background and hides and unchecks the box. The
                    // selection is held only in these views and is not written to the Artistinfo.
                    if (itemView.findViewById<CheckBox>(R.id.artist1check).visibility != View.VISIBLE) {

                        itemView.findViewById<ImageButton>(R.id.artistiamge1).setBackgroundResource(
                            R.drawable.highlight)
                        itemView.findViewById<CheckBox>(R.id.artist1check).visibility = View.VISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist1check).isChecked = true
                    }
                    else
                    {
                        itemView.findViewById<ImageButton>(R.id.artistiamge1).setBackgroundResource(
                            R.color.white)
                        itemView.findViewById<CheckBox>(R.id.artist1check).visibility = View.INVISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist1check).isChecked = false

                    }

                }

            })
            // The second pair has the same toggle. In the off branch the checkbox is changed
            // before the background, but the final state is the same as in the first handler.
            itemView.findViewById<ImageButton>(R.id.artistiamge2).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    if (itemView.findViewById<CheckBox>(R.id.artist2check).visibility != View.VISIBLE) {

                        itemView.findViewById<ImageButton>(R.id.artistiamge2).setBackgroundResource(
                            R.drawable.highlight)
                        itemView.findViewById<CheckBox>(R.id.artist2check).visibility = View.VISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist2check).isChecked = true
                    }
                    else
                    {
                        itemView.findViewById<CheckBox>(R.id.artist2check).visibility = View.INVISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist2check).isChecked = false
                        itemView.findViewById<ImageButton>(R.id.artistiamge2).setBackgroundResource(
                            R.color.white)



                    }

                }

            })
            // The third pair has the same toggle, so each of the three pairs can be on or off on
            // its own.
            itemView.findViewById<ImageButton>(R.id.artistiamge3).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    if (itemView.findViewById<CheckBox>(R.id.artist3check).visibility != View.VISIBLE) {

                        itemView.findViewById<ImageButton>(R.id.artistiamge3).setBackgroundResource(
                            R.drawable.highlight)
                        itemView.findViewById<CheckBox>(R.id.artist3check).visibility = View.VISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist3check).isChecked = true
                    }
                    else
                    {   itemView.findViewById<ImageButton>(R.id.artistiamge3).setBackgroundResource(
                        R.color.white)
                        itemView.findViewById<CheckBox>(R.id.artist3check).visibility = View.INVISIBLE
                        itemView.findViewById<CheckBox>(R.id.artist3check).isChecked = false


                    }

                }

            })


               }
    }
}
