/*
 * Shows the playlist screen: a vertical list of songs through the Song adapter and a horizontal
 * recommendation strip through Collectionrecommendationadapter. onCreateView builds placeholder
 * entries, gives the same list to both adapters and wires each RecyclerView. The layout field is
 * reassigned along the way, so it ends up holding the manager made for the recommendation view,
 * which is then replaced on that view by a horizontal one.
 */
package com.torrofen.cfe.android.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.Collectionrecommendationadapter
import com.torrofen.cfe.android.adapters.Song
import com.torrofen.cfe.android.models.songinfo

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 */
class Playlist : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created afresh in each onCreateView, so recreating the view rebuilds the list rather than
     * appending to it.
     */
    private var songlist: ArrayList<songinfo>? = null
    private var adapter:Song?=null
    private var recommendationAdapter: Collectionrecommendationadapter?=null
    private var layout: RecyclerView.LayoutManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
           // onCreateView, which makes the adapter, runs after this, so there is none yet.
           adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        songlist= ArrayList()
        layout = LinearLayoutManager(getContext())
        val view=inflater.inflate(R.layout.fragment_playlist, container, false)
        // The range 0..9 is inclusive, which gives ten entries, all named alex.
        for  (i in 0..9){
            val songinfo = songinfo()
            songinfo.name = "alex"
            songlist!!.add(songinfo)
        }

        adapter= Song(songlist!!,requireContext() )
        recommendationAdapter= Collectionrecommendationadapter(songlist!!,requireContext())
        adapter!!.notifyDataSetChanged()
        if (adapter==null){
            Log.d("Playlist.kt","Adapter is null")
        }else {
            view.findViewById<RecyclerView>(R.id.playlistrecycle).adapter = adapter
            view.findViewById<RecyclerView>(R.id.playlistrecycle).layoutManager = layout

            // A LayoutManager may be attached to only one RecyclerView, so the recommendation view
            // gets a new one instead of reusing the manager already given to playlistrecycle.
            layout = LinearLayoutManager(getContext())
            view.findViewById<RecyclerView>(R.id.playlistrecommend).adapter = recommendationAdapter
            view.findViewById<RecyclerView>(R.id.playlistrecommend).layoutManager = layout

            // Overrides the vertical manager assigned just before, which makes the recommendation
            // strip scroll horizontally.
            view.findViewById<RecyclerView>(R.id.playlistrecommend).layoutManager =
                LinearLayoutManager(
                    getContext(), RecyclerView.HORIZONTAL, false
                )
        }
        return view
    }

}
