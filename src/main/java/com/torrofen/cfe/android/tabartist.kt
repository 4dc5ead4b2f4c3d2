/*
 * Shows the artist catalogue, fetched from the server, in a three-column grid. onCreateView
 * inflates the layout, shows the progress bar and starts loadartist. The Retrofit callback then
 * replaces the adapter field with one built from the response, hides the progress bar and attaches
 * that adapter and the grid to tabartistlist. The adapter field is therefore first set from local
 * entries in onCreateView and later overwritten once the response arrives.
 */
package com.torrofen.cfe.android

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.adapters.Recommendartistadapter
import com.torrofen.cfe.android.adapters.TabArtistAdapter
import com.torrofen.cfe.android.models.Artistinfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class tabartist : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
private var artistlist:ArrayList<Artistinfo>?=null
    private var adapter: TabArtistAdapter ?= null
    private var recommendationAdapter: Recommendartistadapter ?= null
    private var layout:RecyclerView.LayoutManager?=null
    private var recommendationLayout:RecyclerView.LayoutManager?=null

    /**
     * param1 and param2 are read from the fragment arguments when there are any; otherwise they
     * stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // The view is inflated first because loadartist and its callback look up the progress bar
        // and the grid inside it.
        val v= inflater.inflate(R.layout.fragment_chords, container, false)

        artistlist= ArrayList()
        layout= LinearLayoutManager(context)
        recommendationLayout = LinearLayoutManager(context)
        val progressBar=v.findViewById<ProgressBar>(R.id.tabartistprogress)
        progressBar.visibility=View.VISIBLE
       // loadartist only enqueues the request and returns, so the code below always runs before
       // any response arrives.
       loadartist(v);
        // The range 0..6 is inclusive, giving seven entries with the same fixed name.
        for (i in 0..6){
            val tempSongInfo = Artistinfo()
            tempSongInfo.name = "Arijit Singh"
            artistlist!!.add(tempSongInfo)
        }
        adapter= TabArtistAdapter(artistlist!!,requireContext())
        recommendationAdapter=Recommendartistadapter(artistlist!!,requireContext())

        adapter!!.notifyDataSetChanged()

        if(adapter==null) Log.d("Playlist.kt", "Adapter is null")

        return  v
    }

    /**
     * Fetches all artists through getartist; view must be the fragment's root so that the callback
     * can find the progress bar and the grid list.
     */
    fun loadartist(view: View){
        val api = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API_interface::class.java)

        // Created before the request and captured by the callback, this manager lays items out in
        // 3 columns, filled top to bottom and not reversed.
        val manager= GridLayoutManager(context,3, GridLayoutManager.VERTICAL,false)


        val call : retrofit2.Call<ArrayList<Artistinfo>> = api.getartist()
        call.enqueue(object: retrofit2.Callback<ArrayList<Artistinfo>> {
            override fun onResponse(call: retrofit2.Call<ArrayList<Artistinfo>>, response: retrofit2.Response<ArrayList<Artistinfo>>) {
                if(response.body()!=null){

                    println("response is not null")
                    Log.d("resonse","not null")

                }
                else {
                    println("response is null")
                    Log.d("resonse","null")
                }
                // Retrofit on Android runs this callback on the main thread, so views can be
                // changed directly here.
                // Without a body the list is empty; after detach there is no screen to fill.
                adapter= TabArtistAdapter(response.body() ?: ArrayList(),context ?: return)
                // The spinner is hidden only once a response, even an empty one, has been applied.
                val progressBar=view.findViewById<ProgressBar>(R.id.tabartistprogress)
                progressBar.visibility=View.INVISIBLE
                view.findViewById<RecyclerView>(R.id.tabartistlist).apply {
                    // The this@tabartist label picks the fragment field that was just set, not the
                    // RecyclerView's own adapter property.
                    adapter =this@tabartist.adapter
                    view.findViewById<RecyclerView>(R.id.tabartistlist). apply {
                        layoutManager = manager
                    }


                }

            }
            // On failure only the spinner is hidden; no adapter is attached from the response, so
            // the grid shows no fetched artists.
            override fun onFailure(call: retrofit2.Call<ArrayList<Artistinfo>>, t: Throwable) {
                println(t.message)
                view.findViewById<ProgressBar>(R.id.tabartistprogress).visibility=View.INVISIBLE
            }
        })

    }


}
