/*
 * Builds the collections screen from two RecyclerViews: a vertical list through CollectionAdapter
 * and a horizontal recommendation strip through Collectionrecommendationadapter. Both adapters
 * receive the same placeholder songinfo entries built in onCreateView, so they share one list
 * instance, and a change to it affects both.
 */
package com.torrofen.cfe.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.CollectionAdapter
import com.torrofen.cfe.android.adapters.Collectionrecommendationadapter
import com.torrofen.cfe.android.models.songinfo

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Collections : Fragment() {
    var adapter : CollectionAdapter? = null
    var recommendationAdapter : Collectionrecommendationadapter? = null
    private var layout: RecyclerView.LayoutManager? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_collections, container, false)
        var list= ArrayList<songinfo>()
        // The range 0..4 is inclusive, which gives five entries, each named alex.
        for (i in 0..4){
            val songinfo =  songinfo()
            songinfo.name = "alex"
            list.add(songinfo)
        }
        adapter= CollectionAdapter(list,requireContext())
        layout = LinearLayoutManager(getContext())
        view.findViewById<RecyclerView>(R.id.collectionrecycle).adapter=adapter
        view.findViewById<RecyclerView>(R.id.collectionrecycle).layoutManager=layout

        recommendationAdapter= Collectionrecommendationadapter(list,requireContext())
        // A LayoutManager can be attached to only one RecyclerView, so the second list needs its
        // own instance.
        layout = LinearLayoutManager(getContext())
        view.findViewById<RecyclerView>(R.id.recommendedcollection).adapter=recommendationAdapter
        view.findViewById<RecyclerView>(R.id.recommendedcollection).layoutManager=layout

        // This replaces the vertical manager set just above, so the recommendation strip ends up
        // scrolling horizontally.
        view.findViewById<RecyclerView>(R.id.recommendedcollection).layoutManager=LinearLayoutManager(
            getContext(),RecyclerView.HORIZONTAL,false)
        return view
    }

}
