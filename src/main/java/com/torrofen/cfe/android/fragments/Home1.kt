/*
 * Builds a home screen of horizontal rows, first filled with placeholders and then with server
 * data fetched through Retrofit. onCreateView puts five dummy songs or five blank artists in each
 * row, shows a progress bar and starts the home request. Its callback caches the collections and
 * hands each section that is present to a helper, which caches that section and rebuilds one row.
 * Every onResume sends three more playlist requests that refill the genre, legends and new rows
 * and set their view-all buttons. Rows filled by two requests show whichever response arrived
 * last, and cache keys are shared, so the last write is the one kept.
 */
package com.torrofen.cfe.android.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.Activities.Feedback
import com.torrofen.cfe.android.Activities.ViewAll
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.ChartsAdapter
import com.torrofen.cfe.android.adapters.CollectionAdapter
import com.torrofen.cfe.android.adapters.CollectionHomeAdapter
import com.torrofen.cfe.android.adapters.HomeArtistAdapter
import com.torrofen.cfe.android.models.Artistinfo
import com.torrofen.cfe.android.models.CacheManager
import com.torrofen.cfe.android.models.CollectionsResponse
import com.torrofen.cfe.android.models.HomeSections
import com.torrofen.cfe.android.models.songinfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Keys of the arguments bundle; onCreate reads them into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * No request state is kept between calls: each fetch builds its own Retrofit client, and the
 * callbacks check activity, view or context before touching the screen, because they may run after
 * the fragment has left it.
 */
class Home1 : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Shared by getChartslatest, getSurprise, getTrending and getPopular, which the home callback
     * calls in that order, so when every section is present this ends up holding getPopular's
     * adapter.
     */
    private var rowAdapter: CollectionAdapter? = null
    /**
     * Replaced by a new collections-row adapter each time a home response arrives while an
     * activity is attached.
     */
    var adapter: CollectionHomeAdapter? = null
    /**
     * Holds the placeholder adapter from onCreateView until getArtist swaps in the server's
     * artists.
     */
    private var artistadapter: HomeArtistAdapter? = null
    /**
     * Reassigned by the home callback, getChartslatest and the three playlist callbacks. Each time
     * it is set on a list and then at once replaced there by a horizontal manager, so this field
     * only keeps the latest value.
     */
    private var collectionlayout: RecyclerView.LayoutManager? = null
    private var chartslayout: RecyclerView.LayoutManager? = null
    private var genreslayout: RecyclerView.LayoutManager? = null
    private var newlayout: RecyclerView.LayoutManager? = null
    private var legendslayout: RecyclerView.LayoutManager? = null
    private var collectionnames: ArrayList<songinfo>? = null
    private var artistlist: ArrayList<Artistinfo>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without a bundle both params stay null, and getString also gives
        // null for a missing key.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Returns the inflated view with every row showing placeholders; server data replaces them
     * only through the request callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home1, container, false)
        // Both lists get five entries, since the range 0..4 includes both ends.
        val placeholderSongs = ArrayList<songinfo>()
        val placeholderArtists = ArrayList<Artistinfo>()
        // The home request starts before the rows are set, but Retrofit on Android runs its
        // callback later on the main thread, after this method has returned. The placeholder setup
        // below is therefore in place before any server data replaces it.
        getCollectionlatest()
        // placeholder items shown until the home sections are loaded
        for (i in 0..4) {
            val song = songinfo()
            song.name = "alex"
            placeholderSongs.add(song)
            val artist = Artistinfo()
            placeholderArtists.add(artist)
        }
        // Stays visible until getCollectionlatest gets its answer or fails.
        val progressBar = view.findViewById<ProgressBar>(R.id.homeprogress)
        progressBar.visibility = View.VISIBLE

        // Opens the Feedback screen; this listener is set once for each view creation.
        view.findViewById<View>(R.id.feedbackview).setOnClickListener{
            startActivity(Intent(context, Feedback::class.java))
        }

        //genre list
        val placeholderAdapter = ChartsAdapter(placeholderSongs, requireContext())
        genreslayout = LinearLayoutManager(context)
        // One placeholder adapter serves the genre, charts, legends and new rows, so all four show
        // the same five dummy songs until their own responses arrive.
        view.findViewById<RecyclerView>(R.id.genrelist).adapter = placeholderAdapter
        view.findViewById<RecyclerView>(R.id.genrelist).layoutManager = genreslayout
        // This second assignment replaces the vertical manager set just above, so the row scrolls
        // horizontally; every row in this class repeats the same pair.
        view.findViewById<RecyclerView>(R.id.genrelist).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        //chart list
        chartslayout = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.chartslist).adapter = placeholderAdapter
        view.findViewById<RecyclerView>(R.id.chartslist).layoutManager = chartslayout
        view.findViewById<RecyclerView>(R.id.chartslist).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        //legends list
        legendslayout = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.legendslist).adapter = placeholderAdapter
        view.findViewById<RecyclerView>(R.id.legendslist).layoutManager = legendslayout
        view.findViewById<RecyclerView>(R.id.legendslist).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


     // The artists row starts with blank Artistinfo items; getArtist replaces this adapter when
     // the home response lists artists.
     artistadapter= HomeArtistAdapter(placeholderArtists, requireContext())
        // From here on, legendslayout refers to the manager set briefly on the artists row, not on
        // the legends row.
        legendslayout = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.homechordslist).adapter = artistadapter
        view.findViewById<RecyclerView>(R.id.homechordslist).layoutManager = legendslayout
        view.findViewById<RecyclerView>(R.id.homechordslist).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // The new row's first manager is a local, so newlayout stays null until getPopular runs.
        val manager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.newlist).adapter = placeholderAdapter
        view.findViewById<RecyclerView>(R.id.newlist).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.newlist).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        return view
    }

    /**
     * Runs on every return to the screen, so each visit sends three new playlist requests and
     * refills their rows. It follows onCreateView, so the view!! lookups in these three methods
     * find a view.
     */
    override fun onResume() {
        super.onResume()
        getGenre()
        getLegends()
        getnew()
    }


    /**
     * Sends the home request asynchronously and returns nothing; all effects happen in the
     * callback.
     */
    fun getCollectionlatest() {
        val builder = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        val client = retrofit.create(API_interface::class.java)
        val call = client.buildHome()

        // Stays null when the response body or its collections are missing; the row is then empty.
        var collectionnames: ArrayList<CollectionsResponse>? = null
        // The callback writes the local collectionnames declared above, not the field of the same
        // name, whose element type differs.
        call.enqueue(object : Callback<HomeSections?> {
           override fun onResponse(
                call: Call<HomeSections?>,
               response: Response<HomeSections?>
           ) {
               // Retrofit gives a null body for an error status, for example. That skips caching
               // and every section, and the collections row still gets an empty adapter below.
               if (response.body() != null) {
                   System.out.println("response is not null")
                   collectionnames = response.body()!!.collections
                   // Caching needs a context, so after detach the collections are kept for this
                   // callback but not written.
                   if (context != null) {
                       val jsonManager = CacheManager(context!!)
                       val listType = object : TypeToken<ArrayList<CollectionsResponse?>?>() {}.type

                       // Stored under "collection", a key that getGenre, getLegends and getnew
                       // also write with song lists, so the element type of the cached entry
                       // depends on which response came last.
                       collectionnames?.let { jsonManager.writeJson(it, listType, "collection") }}
                   // getOrNull picks sections by position and skips missing ones. With three
                   // playlists, index 0 fills the charts row, while indexes 3 and 4 give null and
                   // those rows keep what they already showed.
                   response.body()!!.playlists?.getOrNull(0)?.chords?.let { getChartslatest(it) }
                   // surprise_list goes to the genre row, which getGenre also fills, so the two
                   // responses overwrite each other in order of arrival.
                   response.body()!!.surprise_list?.let { getSurprise(it) }
                   response.body()!!.playlists?.getOrNull(3)?.chords?.let { getTrending(it) }
                   response.body()!!.playlists?.getOrNull(4)?.chords?.let { getPopular(it) }
                   // Called last of the helpers, so getArtist runs before this callback sets the
                   // collections row and hides the progress bar.
                   response.body()!!.artists?.let { getArtist(it) }
               } else {
                   System.out.println("response is null")
                   Log.d("resonse", "null")
               }
               // Without collections the row is empty, and the progress bar is hidden either way.
               if (activity != null) {
                   try {
                       // An exception in this block is printed and swallowed; if it comes before
                       // the progress bar line runs, the bar stays visible.
                       adapter = CollectionHomeAdapter(collectionnames ?: ArrayList(), requireContext())
                       collectionlayout = LinearLayoutManager(context)
                       if (view != null) {
                           println("No error occured")
                           val progressBar = view!!.findViewById<ProgressBar>(R.id.homeprogress)
                           // Hidden after the home answer, not after the other sections.
                           progressBar.visibility = View.INVISIBLE
                           view!!.findViewById<RecyclerView>(R.id.collectionlist).adapter = adapter
                           view!!.findViewById<RecyclerView>(R.id.collectionlist).layoutManager =
                               collectionlayout
                           view!!.findViewById<RecyclerView>(R.id.collectionlist).layoutManager =
                               LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                       }
                   } catch (e: Exception) {
                       println("error occured: $e")
                   }
               }
            }

            // On a network or conversion failure only the progress bar is cleared; rows not
            // refilled by the playlist requests keep their placeholders.
            override fun onFailure(call: Call<HomeSections?>, t: Throwable) {
                println(t.message)
                println("error occured")
                // The ?. calls skip the hiding step when the view is already gone.
                view?.findViewById<ProgressBar>(R.id.homeprogress)?.visibility = View.INVISIBLE
                // Without a context the fragment has left its screen, and there is no one to tell.
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })
    }


    /**
     * Caches the artists under "artists" and shows them in the artists row. If the fragment is
     * detached, context!! throws, the catch prints the trace, and neither the cache nor the row
     * changes.
     */
    fun getArtist(artistnames: ArrayList<Artistinfo>) {
try{
    val jsonManager = CacheManager(context!!)
    val listType = object : TypeToken<ArrayList<Artistinfo?>?>() {}.type

    jsonManager.writeJson(artistnames, listType, "artists")
       if (activity != null) {
            artistadapter= HomeArtistAdapter(artistnames, requireContext())
           if (view != null) {
                println("No error occured")
               view!!.findViewById<RecyclerView>(R.id.homechordslist).adapter = artistadapter
                view!!.findViewById<RecyclerView>(R.id.homechordslist).layoutManager = collectionlayout
                view!!.findViewById<RecyclerView>(R.id.homechordslist).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
           }
       }
}catch(e:Exception){e.printStackTrace()}
    }


    /**
     * Caches the first playlist's songs under "charts" and shows them in the charts row with a
     * CollectionAdapter. It handles detach the same way as getArtist, and the three helpers below
     * follow the same steps for other rows.
     */
    fun getChartslatest(collectionnames: ArrayList<songinfo>) {
        Log.d("lenght", collectionnames.size.toString())
        try {
            val jsonManager = CacheManager(context!!)
            val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

            // getSurprise, getTrending and getPopular write the same "charts" key, so after one
            // home response the cache holds the list of whichever of these four ran last.
            jsonManager.writeJson(collectionnames, listType, "charts")

            if (activity != null) {
                rowAdapter = CollectionAdapter(collectionnames, requireContext())
                // Replaces the shared collectionlayout, which getArtist and the later helpers then
                // read.
                collectionlayout = LinearLayoutManager(context)
                if (view != null) {
                    println("No error occured")
                    view!!.findViewById<RecyclerView>(R.id.chartslist).adapter = rowAdapter
                    view!!.findViewById<RecyclerView>(R.id.chartslist).layoutManager =
                        collectionlayout
                    view!!.findViewById<RecyclerView>(R.id.chartslist).layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            }

        }catch(e:Exception){e.printStackTrace()}

    }

    /**
     * Shows the surprise list in the genre row, the same row the "Genre" request from onResume
     * fills.
     */
    fun getSurprise(collectionnames: ArrayList<songinfo>) {
        Log.d("lenght", collectionnames.size.toString())
        try{
            val jsonManager = CacheManager(context!!)
            val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

            jsonManager.writeJson(collectionnames, listType, "charts")
            if(activity!=null) {
                rowAdapter = CollectionAdapter(collectionnames,requireContext())
                genreslayout = LinearLayoutManager(context)
                if(view != null) {
                    println("No error occured")

                    view!!.findViewById<RecyclerView>(R.id.genrelist).adapter = rowAdapter
                    view!!.findViewById<RecyclerView>(R.id.genrelist).layoutManager = collectionlayout
                    view!!.findViewById<RecyclerView>(R.id.genrelist).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }

            }
        }catch(e:Exception){e.printStackTrace()}
    }

    /**
     * Fills the legends row with the fourth playlist (index 3), in competition with getLegends for
     * that row.
     */
    fun getTrending(collectionnames: ArrayList<songinfo>) {
        Log.d("lenght", collectionnames.size.toString())
        try {
            val jsonManager = CacheManager(context!!)
            val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

            jsonManager.writeJson(collectionnames, listType, "charts")
            if(activity!=null) {
                rowAdapter = CollectionAdapter(collectionnames,requireContext())
                legendslayout = LinearLayoutManager(context)
                if(view != null) {
                    println("No error occured")

                    view!!.findViewById<RecyclerView>(R.id.legendslist).adapter = rowAdapter
                    view!!.findViewById<RecyclerView>(R.id.legendslist).layoutManager = collectionlayout
                    view!!.findViewById<RecyclerView>(R.id.legendslist).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }

            }
        }catch(e:Exception){e.printStackTrace()}
    }

    /**
     * Fills the new row with the fifth playlist (index 4), in competition with getnew for that
     * row; it is the only place newlayout is set.
     */
    fun getPopular(collectionnames: ArrayList<songinfo>) {
        Log.d("lenght", collectionnames.size.toString())
        try {
            val jsonManager = CacheManager(context!!)
            val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

            jsonManager.writeJson(collectionnames, listType, "charts")
            if(activity!=null) {
                rowAdapter = CollectionAdapter(collectionnames,requireContext())
                newlayout = LinearLayoutManager(context)
                if(view != null) {
                    println("No error occured")

                    view!!.findViewById<RecyclerView>(R.id.newlist).adapter = rowAdapter
                    view!!.findViewById<RecyclerView>(R.id.newlist).layoutManager = collectionlayout
                    view!!.findViewById<RecyclerView>(R.id.newlist).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }

            }
        }catch(e:Exception){e.printStackTrace()}
    }

    /**
     * Requests the "Genre" playlist and caches it under "collection", the same key
     * getCollectionlatest uses. The genre row then shows the response.
     */
    fun getGenre() {
        val builder = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        val client = retrofit.create(
            API_interface::class.java
        )
        // The answer is a plain song list rather than a HomeSections object, so there is no
        // section lookup here.
        val call = client.getplaylist("Genre")
        // Local to each call, so overlapping calls from repeated onResume each fill the row with
        // their own result.
        var collectionnames: ArrayList<songinfo>? = null
        call.enqueue(object : Callback<ArrayList<songinfo>?> {
           override fun onResponse(
                call: Call<ArrayList<songinfo>?>,
                response: Response<ArrayList<songinfo>?>
            ) {
                if (response.body() != null) {
                    println("response is not null")
                    collectionnames = response.body()
                    // A response arriving after detach has no context and no screen to fill.
                    val jsonManager = CacheManager(context ?: return)
                    val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

                    // The !! operand holds the body that was just checked as non-null.
                    jsonManager.writeJson(collectionnames!!, listType, "collection")



                    Log.d("resonse", "not null")
                } else {
                    println("response is null")
                    Log.d("resonse", "null")
                }
                // With a null body the row still reaches this block and gets an empty adapter, so
                // its placeholders go away: five dummy songs become zero items.
                if (activity != null) {
                    // The horizontal manager set below is the one the list uses.
                    collectionlayout = LinearLayoutManager(context)
                    if (view != null) {
                        println("No error occured")
                        view!!.findViewById<RecyclerView>(R.id.genrelist).adapter =
                            CollectionAdapter(collectionnames ?: ArrayList(), requireContext())
                        view!!.findViewById<RecyclerView>(R.id.genrelist).layoutManager =
                            collectionlayout
                        view!!.findViewById<RecyclerView>(R.id.genrelist).layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                }
            }

            // On failure the row is left as it was, showing either placeholders or an earlier
            // response.
            override fun onFailure(call: Call<ArrayList<songinfo>?>, t: Throwable) {
                println(t.message)
                println("error occured")
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })

        // Runs right after enqueue, before any response arrives, and view!! needs the fragment's
        // view to exist. Each call sets a fresh listener that opens ViewAll with an intent
        // carrying no extras.
        view!!.findViewById<Button>(R.id.genrebutton).setOnClickListener {
            val intent = Intent(context, ViewAll::class.java)
            startActivity(intent)
        }
    }


    /**
     * Same flow as getGenre with the "Legends" playlist; it also overwrites the "collection" cache
     * entry and shows the response in the legends row.
     */
    fun getLegends() {
        val builder = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        val client = retrofit.create(
            API_interface::class.java
        )
        val call = client.getplaylist("Legends")
        var collectionnames: ArrayList<songinfo>? = null
        call.enqueue(object : Callback<ArrayList<songinfo>?> {
           override fun onResponse(
                call: Call<ArrayList<songinfo>?>,
                response: Response<ArrayList<songinfo>?>
            ) {
                if (response.body() != null) {
                    println("response is not null")
                    collectionnames = response.body()
                    // If the context is gone, return leaves onResponse entirely, before caching or
                    // touching the row.
                    val jsonManager = CacheManager(context ?: return)
                    val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type


                    jsonManager.writeJson(collectionnames!!, listType, "collection")


                    Log.d("resonse", "not null")
                } else {
                    println("response is null")
                    Log.d("resonse", "null")
                }
                if (activity != null) {
                    collectionlayout = LinearLayoutManager(context)
                    if (view != null) {
                        println("No error occured")
                        view!!.findViewById<RecyclerView>(R.id.legendslist).adapter =
                            CollectionAdapter(collectionnames ?: ArrayList(), requireContext())
                        view!!.findViewById<RecyclerView>(R.id.legendslist).layoutManager =
                            collectionlayout
                        view!!.findViewById<RecyclerView>(R.id.legendslist).layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<songinfo>?>, t: Throwable) {
                println(t.message)
                println("error occured")
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })

        // Like the genre button, this starts ViewAll with no extras, so all three buttons send
        // identical intents.
        view!!.findViewById<Button>(R.id.legendbutton).setOnClickListener {
            val intent = Intent(context, ViewAll::class.java)
            startActivity(intent)
        }
    }

    /**
     * Same flow with the "New" playlist, shown in the new row.
     */
    fun getnew() {
        val builder = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        val client = retrofit.create(
            API_interface::class.java
        )
        val call = client.getplaylist("New")
        var collectionnames: ArrayList<songinfo>? = null
        call.enqueue(object : Callback<ArrayList<songinfo>?> {
            override fun onResponse(
                call: Call<ArrayList<songinfo>?>,
                response: Response<ArrayList<songinfo>?>
            ) {
                if (response.body() != null) {
                    println("response is not null")
                    collectionnames = response.body()
                    val jsonManager = CacheManager(context ?: return)
                    val listType = object : TypeToken<ArrayList<songinfo?>?>() {}.type

                    jsonManager.writeJson(collectionnames!!, listType, "collection")

                    Log.d("resonse", "not null")
                } else {
                    println("response is null")
                    Log.d("resonse", "null")
                }
                if (activity != null) {
                    collectionlayout = LinearLayoutManager(context)
                    if (view != null) {
                        println("No error occured")
                        view!!.findViewById<RecyclerView>(R.id.newlist).adapter =
                            CollectionAdapter(collectionnames ?: ArrayList(), requireContext())
                        view!!.findViewById<RecyclerView>(R.id.newlist).layoutManager =
                            collectionlayout
                        view!!.findViewById<RecyclerView>(R.id.newlist).layoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<songinfo>?>, t: Throwable) {
                println(t.message)
                println("error occured")
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })
        // Set after enqueue like the other two buttons, so this method also requires the
        // fragment's view.
        view!!.findViewById<Button>(R.id.whatsnewbutton).setOnClickListener {
            val intent = Intent(context, ViewAll::class.java)
            startActivity(intent)
        }
    }
}
