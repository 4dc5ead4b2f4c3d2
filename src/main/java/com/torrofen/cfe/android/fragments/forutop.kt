/*
 * Shows the all-time top list in the forutoplist RecyclerView, fed from two sources that meet in a
 * CacheManager entry under the key top100. onCreateView starts an asynchronous Retrofit request
 * through gettop, and onResume then calls loadcache, which shows whatever was cached earlier. When
 * the response arrives, its body is written back to that cache entry and replaces the adapter,
 * reusing the layout manager that loadcache made. The next resume reads the saved list, so the
 * screen shows cached data first and fresh data once the network answers.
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
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class forutop : Fragment() {
    private var layout: RecyclerView.LayoutManager? = null
    private var adapter: TopAdapter? = null
    private var songlist: ArrayList<songinfo>? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_forutop, container, false)
        songlist=  ArrayList()
        gettop()

        return view;
    }

    /**
     * Builds a Retrofit client on each call and enqueues the request, so it returns at once. The
     * catch only covers errors thrown while building or enqueuing; request errors arrive in
     * onFailure.
     */
    fun gettop(){
        try{
            val retrofit=Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service=retrofit.create(API_interface::class.java)
            val call:Call<ArrayList<songinfo>> =service.getplaylist("all_time")
            // This local shadows the field of the same name, so the response updates only this
            // variable, and the field keeps the list set by onCreateView or loadcache.
            var songlist:ArrayList<songinfo>?=null
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // views directly.
            call.enqueue(object :Callback<ArrayList<songinfo>>{
                override fun onResponse(
                    call: Call<ArrayList<songinfo>>,
                    response: Response<ArrayList<songinfo>>
                ) {
                    if (response.body()!=null) {
                    println("response is not null")

                        songlist = response.body()
                        // After detach there is no context, and no screen to fill.
                        val cacheManager = CacheManager(context ?: return)
                        // An anonymous TypeToken subclass keeps the element type that erasure
                        // would drop, so Gson can write songinfo objects, and later read them back
                        // as songinfo rather than as generic maps.
                        val songinfoListType: Type =
                            object : TypeToken<ArrayList<songinfo>>() {}.type
                        cacheManager.writeJson(songlist!!, songinfoListType, "top100")
                       Log.d("resonse","not null")


                    }else{
                        println("response is null")
                        Log.d("resonse","null")
                    }

                        // The response may arrive after the fragment detaches, and requireContext
                        // throws when it is not attached. Without a body the cached list stays.
                        if (activity != null && songlist != null) {
                       adapter = TopAdapter(songlist!!, requireContext())
                       adapter!!.notifyDataSetChanged()
                        // view is null before onCreateView returns and after the view is
                        // destroyed; in that case the adapter is built but not shown.
                        if (view != null) {
                            view!!.findViewById<RecyclerView>(R.id.forutoplist).adapter = adapter
                            view!!.findViewById<RecyclerView>(R.id.forutoplist).layoutManager = layout
                        }
                   }

                }

                // context is null once the fragment has detached, and then the failure is only
                // printed.
                override fun onFailure(call: Call<ArrayList<songinfo>>, t: Throwable) {
                    println(t.message)
                    context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
                     }

            })
        }catch (e:java.lang.Exception){
        }

    }

    fun loadcache(){
        val cacheManager = CacheManager(context!!)
        // When the cache has no entry, readJson returns null, songlist stays this empty list, and
        // the RecyclerView is shown with no rows.
        songlist= ArrayList()
        layout= LinearLayoutManager(getContext())
        val songinfoListType: Type = object : TypeToken<ArrayList<songinfo>>() {}.type
        if (CacheManager(context!!).readJson(songinfoListType, "top100") != null) {
            songlist = cacheManager.readJson(songinfoListType, "top100") as ArrayList<songinfo>
                println("cache is running")
        }

        if (songlist !=null) {
            adapter = TopAdapter(songlist!!,requireContext())
            layout= LinearLayoutManager(getContext())
            if (view!=null) {
                view!!.findViewById<RecyclerView>(R.id.forutoplist).adapter = adapter
                view!!.findViewById<RecyclerView>(R.id.forutoplist).layoutManager = layout
            }
        }
    }

    /**
     * Runs on every resume, so returning to the tab redraws from the cache, including any list a
     * response saved in the meantime.
     */
    override fun onResume() {
        loadcache()
        super.onResume()

    }


}
