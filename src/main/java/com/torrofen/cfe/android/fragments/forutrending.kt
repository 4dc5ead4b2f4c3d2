/*
 * Shows a list of trending songs in a RecyclerView and fills it from two sources. onCreateView
 * starts gettrending, which asks the API service asynchronously for the "trending" playlist. A
 * non-null result is saved to the cache file "tabtrending" through CacheManager and bound with a
 * TopAdapter. onResume runs loadcache, which reads that same file and binds it, so a stored list
 * can appear before the network answer arrives. Both paths share the adapter and layout fields and
 * write to the same RecyclerView, so whichever runs last decides what is shown.
 */
package com.torrofen.cfe.android.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.TopAdapter
import com.torrofen.cfe.android.models.CacheManager
import com.torrofen.cfe.android.models.songinfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class forutrending : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Replaced on every bind, whether from the cache or from the network.
     */
    private var adapter: TopAdapter? =null
    private var layout: RecyclerView.LayoutManager? =null
    /**
     * Holds only the cached list, while the network path keeps its result in the callback's local
     * responseList.
     */
    private var songlist:ArrayList<songinfo>? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forutrending, container, false)
        songlist= ArrayList<songinfo>()
        layout= LinearLayoutManager(context)
        // The request only starts here, and its callback runs later, by which point the view may
        // have been destroyed. That is why the callback checks activity and view before binding.
        gettrending()

        return view
    }
    fun gettrending(){
        try {
            val retrofit = Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .build()
            val API = retrofit.create(API_interface::class.java)
            val call = API.getplaylist("trending")
            // This stays null when the body is null, which skips the bind step below.
            var responseList: ArrayList<songinfo>? = null
            call.enqueue(object : Callback<ArrayList<songinfo>?> {
                override fun onResponse(call: Call<ArrayList<songinfo>?>, response: Response<ArrayList<songinfo>?>) {

                    // Retrofit gives a null body for unsuccessful HTTP codes, so error responses
                    // leave both the cache and the screen unchanged.
                    if (response.body() != null) {
                        println("response is not null")
                        responseList = response.body()
                        // After detach there is no context, and no screen to fill.
                        val cacheManager = CacheManager(context ?: return)
                        // The TypeToken keeps the element type, so Gson writes the list as
                        // songinfo objects; loadcache reads the file back with the same type.
                        val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type
                        cacheManager.writeJson(responseList!!, listType, "tabtrending")
                        Log.d("resonse","not null")

                    }
                    else{
                        println("response is null")
                        Log.d("resonse","null")
                    }
                    if(activity!=null && responseList!=null){
                        adapter= TopAdapter(responseList!!,requireContext())
                        adapter!!.notifyDataSetChanged()
                        // view is the fragment's root view, and it is null once that view has been
                        // destroyed.
                        if(view!=null){
                            view!!.findViewById<RecyclerView>(R.id.forutrendinglist).adapter=adapter
                            view!!.findViewById<RecyclerView>(R.id.forutrendinglist).layoutManager=layout
                        }
                    }

                }

                // Called for network or conversion errors. The toast is shown only while a context
                // exists.
                override fun onFailure(call: Call<ArrayList<songinfo>?>, t: Throwable) {
                    println(t.message)
                    context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
                }
            })
        } catch (e: Exception) {
            println(e)
        }


    }
    fun loadcache(){
        // Needs an attached fragment, because context is dereferenced with !!.
        val cacheManager = CacheManager(context!!)
        songlist =ArrayList<songinfo>()
        layout= LinearLayoutManager(context)
        val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type
        val manager = CacheManager(context!!)
        if(manager.readJson(listType,"tabtrending") != null){
            songlist = cacheManager.readJson(listType, "tabtrending") as ArrayList<songinfo>
            println("cache is running")
        }
        if(songlist!=null){
            adapter= TopAdapter(songlist!!,requireContext())
            layout= LinearLayoutManager(context)
            if(view!=null){
                view!!.findViewById<RecyclerView>(R.id.forutrendinglist).adapter=adapter
                view!!.findViewById<RecyclerView>(R.id.forutrendinglist).layoutManager=layout
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so the cached list replaces whatever the network callback bound
        // earlier.
        loadcache()
        super.onResume()
    }
}
