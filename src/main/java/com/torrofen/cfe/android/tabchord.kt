/*
 * Fills two lists from the same ten locally built song entries: a vertical list in chordrecycle
 * and a horizontal row in chordrecommend. Everything happens in onCreateView on the inflated view
 * before it is returned, and nothing is fetched.
 */
package com.torrofen.cfe.android

import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.adapters.ChordAdapter
import com.torrofen.cfe.android.adapters.Collectionrecommendationadapter
import com.torrofen.cfe.android.models.songinfo

class tabchord : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var songlist:ArrayList<songinfo>?=null

    private var adapter: ChordAdapter ?= null
    private var recommendationAdapter:Collectionrecommendationadapter?= null
    private var layout:RecyclerView.LayoutManager?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        songlist= ArrayList()
        layout= LinearLayoutManager(context)


        val v= inflater.inflate(R.layout.fragment_tabchord, container, false)
        // The range 0..9 gives ten entries, each with the same fixed name.
        for (i in 0..9){
            val tempSongInfo = songinfo()
            tempSongInfo.name = "Alex"
            songlist!!.add(tempSongInfo)
        }
        adapter= ChordAdapter(songlist!!,requireContext())
        // Both adapters share one songlist instance, so a change to that list affects both views.
        recommendationAdapter=Collectionrecommendationadapter(songlist!!,requireContext())

        adapter!!.notifyDataSetChanged()

        if(adapter==null) Log.d("Playlist.kt", "Adapter is null")
        else {
            v.findViewById<RecyclerView>(R.id.chordrecycle).apply {
                adapter = this@tabchord.adapter
                layoutManager = layout
            }
            // A fresh manager is needed because a LayoutManager can be attached to only one
            // RecyclerView, and reusing the first one would throw.
            layout= LinearLayoutManager(context)

            v.findViewById<RecyclerView>(R.id.chordrecommend).apply {
                adapter =   this@tabchord.recommendationAdapter
                layoutManager = layout
            }

            // This replaces the vertical manager set just above, so the recommendations end up in
            // one horizontal, non-reversed row.
            v.findViewById<RecyclerView>(R.id.chordrecommend).apply {
              layoutManager = LinearLayoutManager(this@tabchord.context,
                  LinearLayoutManager.HORIZONTAL,false)
            }

        }

        return v
    }




}
