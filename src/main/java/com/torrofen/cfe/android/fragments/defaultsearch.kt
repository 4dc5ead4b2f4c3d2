/*
 * Drives a search screen with three horizontal song lists: trending songs, recently searched
 * entries, and results for a genre button or a text query. onResume draws the trending list from
 * the CacheManager entry "searchtrending" and draws the recently searched list, which is stored as
 * Gson JSON under "recentlysearched" in the activity's private preferences. It then refreshes
 * trending over the network and rewrites that cache entry. Genre buttons repaint their tints and
 * call loadresultsPlaylist, while loadresults runs a text query and hands its first hit to
 * getRecentlyopened, which draws the stored list and then saves the hit through writedata. Every
 * request builds its own Retrofit client and answers asynchronously, so callbacks check for a
 * view, context or activity before touching the screen, and onCreateView must run first because it
 * supplies the preferences editor.
 */
package com.torrofen.cfe.android.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.DefaultSearchAdapter
import com.torrofen.cfe.android.adapters.Recentlysearchadapter
import com.torrofen.cfe.android.adapters.SearchAdapter
import com.torrofen.cfe.android.models.CacheManager
import com.torrofen.cfe.android.models.searchsonginfo
import com.torrofen.cfe.android.models.songinfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class defaultsearch : Fragment() {

    /**
     * Layout manager last created for the recently searched list. loadresults also sets it on the
     * search list, but a horizontal manager is set right after, and that one stays.
     */
    private var layout: RecyclerView.LayoutManager? = null
    /**
     * Read only in onCreateView, where a value of 1 only prints a message.
     */
    var submitpressed: Int = 0
    /**
     * Activity-scoped preferences that hold the recently searched JSON. onCreateView sets this
     * field, and getRecentlyopened and recentlyopened fetch it again.
     */
    var pref: SharedPreferences? = null
    /**
     * Editor made once in onCreateView and reused for every writedata commit. getRecentlyopened
     * dereferences it with !!, so onCreateView must have set it first.
     */
    var prefseditor: SharedPreferences.Editor? = null
    /**
     * Last text-search result. It is kept across searches, so a later response with no body
     * redraws the previous result.
     */
    var querryresult: ArrayList<searchsonginfo>? = null
    /**
     * Last genre playlist result, kept the same way by loadresultsPlaylist.
     */
    var searchlist: ArrayList<songinfo>? = null
    var serachadapter: SearchAdapter? = null
    /**
     * A single adapter field shared by getCache, gettrendinglatest and loadresultsPlaylist. Each
     * of them binds whatever this field holds at the moment it binds.
     */
    var adapter: DefaultSearchAdapter? = null

    /**
     * Set on the trending and genre lists just before each list gets a horizontal
     * LinearLayoutManager, which is the manager that stays. getCache replaces it with a fresh
     * instance.
     */
    var rowLayout: RecyclerView.LayoutManager = LinearLayoutManager(context)
    /**
     * Filled only by getCache from the cache. gettrendinglatest uses a local list of the same name
     * and leaves this field alone.
     */
    var trendinglist: ArrayList<songinfo>? = null
    var view2: View? = null
    var son: ArrayList<searchsonginfo> = ArrayList<searchsonginfo>()
    /**
     * writedata copies this value into the querry field of each entry it saves. It is separate
     * from the parameter that loadresults receives.
     */
    var querry: String = ""


    /**
     * Inflates the layout, fetches the preferences and editor, and wires the five genre buttons.
     * No request starts here, because onResume starts them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_defaultsearch, container, false)
        // Holds the inflated root, which is the same view that getView returns once this method
        // has returned.
        view2 = view


        // activity!! throws if the fragment is not attached. getPreferences names the file after
        // the activity, so every call from this fragment reaches the same file.
        pref = activity!!.getPreferences(Context.MODE_PRIVATE)

        prefseditor = pref!!.edit()

        if (submitpressed == 1) {
            println("submit button pressed")
        }


        // Local state captured by all five listeners for as long as this view lives. It names the
        // genre currently painted as selected, so a repeat tap skips the repaint. It starts empty
        // again each time the view is recreated.
        var clicked: String = ""
        // Selecting Rock tints it with colorAccent and white text and resets the other four
        // buttons to a white tint with titleTextColor text. The other four listeners repeat this
        // pattern for their own button.
        view.findViewById<Button>(R.id.Rock).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clicked != "rock") {
                    clicked = "rock"
                    view.findViewById<Button>(R.id.Rock)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.colorAccent
                            )
                        )
                    view.findViewById<Button>(R.id.Rock)
                        .setTextColor(resources.getColor(R.color.white))
                    view.findViewById<Button>(R.id.pop)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )

                    view.findViewById<Button>(R.id.pop)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.Acoustic)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Acoustic)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.blues)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.blues)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.Country)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Country)
                        .setTextColor(resources.getColor(R.color.titleTextColor))



                    println("clicked")
                }

                // Runs on every tap, including a repeat tap on the genre already selected, so each
                // tap sends a new request.
                loadresultsPlaylist("Rock")
            }
        })


        view.findViewById<Button>(R.id.pop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (clicked != "pop") {
                    clicked = "pop"


                    view.findViewById<Button>(R.id.Rock)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Rock)
                        .setTextColor(resources.getColor(R.color.titleTextColor))
                    view.findViewById<Button>(R.id.pop)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.colorAccent
                            )
                        )

                    view.findViewById<Button>(R.id.pop)
                        .setTextColor(resources.getColor(R.color.white))

                    view.findViewById<Button>(R.id.Acoustic)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Acoustic)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.blues)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.blues)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.Country)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Country)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                }

                // As with Rock, each tap requests the playlist whether or not Pop was already
                // selected.
                loadresultsPlaylist("Pop")
            }
        })

        view.findViewById<Button>(R.id.Acoustic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clicked != "acoustic") {
                    clicked = "acoustic"

                    view.findViewById<Button>(R.id.Rock)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )

                    view.findViewById<Button>(R.id.Rock)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    view.findViewById<Button>(R.id.pop)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.pop)
                        .setTextColor(resources.getColor(R.color.titleTextColor))



                    view.findViewById<Button>(R.id.Acoustic)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.colorAccent
                            )
                        )
                    view.findViewById<Button>(R.id.Acoustic)
                        .setTextColor(resources.getColor(R.color.white))


                    view.findViewById<Button>(R.id.blues)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.blues)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    view.findViewById<Button>(R.id.Country)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Country)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    println("clicked")

                    view.findViewById<Button>(R.id.Country).setBackgroundColor(Color.WHITE)
                }

                loadresultsPlaylist("Acoustic")
            }
        })

        view.findViewById<Button>(R.id.blues).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (clicked != "blues") {
                    clicked = "blues"


                    view.findViewById<Button>(R.id.Rock)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )

                    view.findViewById<Button>(R.id.Rock)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.pop)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.pop)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    view.findViewById<Button>(R.id.Acoustic)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Acoustic)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    view.findViewById<Button>(R.id.blues)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.colorAccent
                            )
                        )
                    view.findViewById<Button>(R.id.blues)
                        .setTextColor(resources.getColor(R.color.white))

                    view.findViewById<Button>(R.id.Country)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Country)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                }

                // This name is sent exactly as written, in lower case unlike the other four, and
                // getplaylist receives it unchanged.
                loadresultsPlaylist("blues")
            }
        })
        view.findViewById<Button>(R.id.Country).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (clicked != "country") {
                    clicked = "country"

                    view.findViewById<Button>(R.id.Rock)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )

                    view.findViewById<Button>(R.id.Rock)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.pop)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.pop)
                        .setTextColor(resources.getColor(R.color.titleTextColor))


                    view.findViewById<Button>(R.id.Acoustic)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.Acoustic)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.blues)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.white
                            )
                        )
                    view.findViewById<Button>(R.id.blues)
                        .setTextColor(resources.getColor(R.color.titleTextColor))

                    view.findViewById<Button>(R.id.Country)
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context!!,
                                R.color.colorAccent
                            )
                        )
                    view.findViewById<Button>(R.id.Country)
                        .setTextColor(resources.getColor(R.color.white))
                }
                // Unlike the other listeners, this message prints on every tap, outside the
                // repaint branch.
                println("clicked")

                loadresultsPlaylist("Country")
            }
        })


        return view
    }


    /**
     * Runs a text search through getsearch and shows the hits in the search list, the same list
     * the genre buttons fill. This parameter hides the field of the same name, so writedata later
     * saves the field's value, not this query. Each call builds a new Retrofit client with the
     * Gson converter.
     */
    fun loadresults(querry: String) {


        val retrofit = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(API_interface::class.java)

        val call: Call<ArrayList<searchsonginfo>> =
            apiInterface.getsearch(querry)
        // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on the
        // main thread, which is why the callbacks touch views directly.
        call.enqueue(object :
            Callback<ArrayList<searchsonginfo>> {
            override fun onResponse(
                call: Call<ArrayList<searchsonginfo>>,
                response: Response<ArrayList<searchsonginfo>>
            ) {
                if (response.body() != null) {
                    println("response is not null")

                    querryresult = response.body()
                    // A non-empty body also saves its first entry to the recently searched list.
                    querryresult!!.firstOrNull()?.let { getRecentlyopened(it) }


                } else {
                    println("response is null")
                    Log.d("repsonse", "null")
                }
                // A null body leaves querryresult at its previous value, or an empty list if no
                // earlier search set it. After detach there is no context and no screen to fill.
                val adapter: SearchAdapter = SearchAdapter(querryresult ?: ArrayList(), context ?: return)
                // getView is null after onDestroyView. A response that arrives then, while the
                // fragment is still attached, builds the adapter but draws nothing.
                if (view != null) {
                    view!!.findViewById<ProgressBar>(R.id.searchprogress).visibility = View.INVISIBLE
                    // The list and its heading are revealed on every response, including an empty
                    // result.
                    view!!.findViewById<RecyclerView>(R.id.searchlist).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.searchtext).visibility = View.VISIBLE
                    view!!.findViewById<RecyclerView>(R.id.searchlist).setAdapter(adapter)
                    view!!.findViewById<RecyclerView>(R.id.searchlist).setLayoutManager(layout)
                    // Replaces the manager set on the line above, so the results scroll
                    // horizontally.
                    view!!.findViewById<RecyclerView>(R.id.searchlist)
                        .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

                }
                Log.d("response", "not null")
            }

            // A failure only shows a toast, and the lists keep their current content.
            override fun onFailure(call: Call<ArrayList<searchsonginfo>>, t: Throwable) {
                println(t.message)
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * Refreshes trending from the "trending" playlist, saves it to the cache entry that getCache
     * reads, and rebinds the trending list. The try block covers only building the client and
     * enqueueing, so exceptions thrown later inside the callbacks are not caught by it.
     */
    fun gettrendinglatest() {
        try {
            val retrofit = Retrofit.Builder()
                .baseUrl(API_interface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val apiInterface = retrofit.create(API_interface::class.java)

            val call: Call<ArrayList<songinfo>> =
                apiInterface.getplaylist("trending")
            // This local hides the trendinglist field, so the field keeps the value getCache gave
            // it.
            var trendinglist: ArrayList<songinfo>? = null
            call.enqueue(object :
                Callback<ArrayList<songinfo>> {
                override fun onResponse(
                    call: Call<ArrayList<songinfo>>,
                    response: Response<ArrayList<songinfo>>
                ) {
                    if (response.body() != null) {
                        println("response is not null")

                        trendinglist = response.body()

                        // The TypeToken keeps the generic ArrayList<songinfo> type, which a plain
                        // class literal would lose to erasure.
                        val listType = object : TypeToken<ArrayList<songinfo>>() {}.type
                        // A response arriving after detach has no context and no screen to fill.
                        val manager: CacheManager = CacheManager(context ?: return)
                        // Overwrites "searchtrending", so a later getCache can show this list
                        // before the network answers.
                        manager.writeJson(trendinglist!!, listType, "searchtrending")
                        Log.d("resonse", "not null")


                    } else {
                        println("response is null")
                        Log.d("resonse", "null")
                    }
                    // If the body was null, the local trendinglist is still null, and the adapter
                    // made before is kept.
                    if (activity != null && trendinglist != null) {
                        // activity was checked just above, so requireContext finds a context here.
                        adapter = DefaultSearchAdapter(trendinglist!!, requireContext())


                    }
                    if (view != null) {
                        view!!.findViewById<RecyclerView>(R.id.trendinglist).setAdapter(adapter)
                        view!!.findViewById<RecyclerView>(R.id.trendinglist).setLayoutManager(rowLayout)
                        // Replaces the rowLayout set just before, so the trending list scrolls
                        // horizontally.
                        view!!.findViewById<RecyclerView>(R.id.trendinglist)
                            .setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                    }


                }


                // A failure leaves both the trending list and its cache entry as they were.
                override fun onFailure(call: Call<ArrayList<songinfo>>, t: Throwable) {
                    println(t.message)
                    context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
                }
            })
        } catch (ec: Exception) {

        }
    }

    /**
     * Saves one entry into the recently searched JSON list. Duplicates are found with contains,
     * which relies on searchsonginfo's equals. Example: with 4 entries, a new one becomes the
     * fifth at the end. With 10 entries [a..j], a new k replaces a and gives [k, b, ..., j]. A k
     * that is already present leaves the list unchanged.
     */
    fun writedata(
        itemsong: searchsonginfo,
        pref: SharedPreferences,
        prefseditor: SharedPreferences.Editor
    ) {

        // Set before the contains checks and the save, so the entry is compared and stored with
        // this querry value.
        itemsong.querry = querry
        var list: ArrayList<searchsonginfo>? = getdata(pref)
        // getdata returns an empty list rather than null when nothing is stored, so this branch
        // also handles the very first save.
        if (list != null) {
            // keeps at most 10 entries; when full, the first entry is replaced
            if (list.size < 10) {
                if (!(list.contains(itemsong))) {
                    list.add(itemsong)
                }


            } else if (!(list.contains(itemsong))) {
                list.set(0, itemsong)


            }


        } else {
            list = ArrayList<searchsonginfo>()

        }

// Setting string list in Gson and get the JSON data
        val gson = Gson()
        // The whole list is serialized, so the stored string is replaced, not appended to.
        val jsonString = gson.toJson(list)

// Saving string of JSON data to Shared Preferences
        prefseditor.putString("recentlysearched", jsonString)
        // commit writes synchronously before returning. Here it runs on the main thread, because
        // it is reached from a Retrofit callback.
        prefseditor.commit()
        println("item writed succsfully ")
    }

    /**
     * Reads the stored JSON list. A missing key yields the default empty string, which skips
     * parsing and returns an empty list. Gson throws if the stored text is not valid JSON of this
     * shape.
     */
    fun getdata(pref: SharedPreferences): ArrayList<searchsonginfo> {


        var list = ArrayList<searchsonginfo>()
        // Getting String Data from Gson and storing it in a ArrayList
        val gson = Gson()


        val jsonString = pref.getString("recentlysearched", "")
        val listType = object : TypeToken<ArrayList<searchsonginfo>>() {}.type
        if (jsonString?.isNotEmpty()!!) {
            list = gson.fromJson(jsonString, listType)
            println("json is not null")
        }
        return list
    }


    /**
     * Called with the first hit of each text search. It redraws the recently searched list from
     * storage and only then stores the hit through writedata. Because drawing comes first, the hit
     * shows up the next time the list is drawn, for example on the next search or in onResume.
     */
    fun getRecentlyopened(
        item:
        searchsonginfo,
    ) {
        // The editor passed on to writedata was made from the preferences fetched in onCreateView.
        // getPreferences on the same activity returns that same file. After detach there is no
        // activity, and nothing is shown or recorded.
        pref = (activity ?: return).getPreferences(Context.MODE_PRIVATE)

        println("item updated succesfullt")


        val list: ArrayList<searchsonginfo>? = getdata(pref!!)
        if (list != null) {
            // writedata appends new entries at the end while the list holds fewer than 10, so
            // reversing puts the latest append first. An entry that replaced index 0 ends up last
            // after reversing.
            list.reverse()
            // activity was confirmed above, so requireContext finds a context here.
            val recentlysearchadapter = Recentlysearchadapter(list, requireContext())
            layout = LinearLayoutManager(context)
            if (view != null) {
                println("it is running ")
                // The heading and list are made visible here. recentlyopened, called from
                // onResume, binds the list without changing visibility.
                view!!.findViewById<TextView>(R.id.textView9).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.recentlyopened).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.recentlyopened)
                    .setAdapter(recentlysearchadapter)
                view!!.findViewById<RecyclerView>(R.id.recentlyopened).setLayoutManager(layout)
                view!!.findViewById<RecyclerView>(R.id.recentlyopened)
                    .setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
            }

        } else {
            if (view != null) {
                view!!.findViewById<TextView>(R.id.textView9).visibility = View.INVISIBLE
                view!!.findViewById<RecyclerView>(R.id.recentlyopened).visibility = View.INVISIBLE
            }
        }
        // prefseditor comes only from onCreateView, so that method must have run before a search
        // result arrives here.
        writedata(item, pref!!, prefseditor!!)

    }

    /**
     * Draws the trending list from the cache without a request. The "searchtrending" entry is read
     * only when a "collection" entry also exists. Otherwise the field keeps its earlier value,
     * which is null on the first resume, and nothing is bound.
     */
    fun getCache() {
        // context!! throws if the fragment is detached. onResume only runs while it is attached.
        val manager = CacheManager(context!!)

        val listType = object : TypeToken<ArrayList<songinfo>>() {}.type
        // A second CacheManager reads this entry, and only whether the result is null is used.
        val cachedCollection: ArrayList<songinfo>? = CacheManager(context!!).readJson(listType, "collection") as ArrayList<songinfo>?


        if (cachedCollection != null) {
            trendinglist = manager.readJson(listType, "searchtrending") as ArrayList<songinfo>?
            println("cache is running")
        }
        // A list kept from an earlier getCache is drawn again even when no "collection" entry
        // exists now.
        if (trendinglist != null) {
            adapter = DefaultSearchAdapter(trendinglist!!, requireContext())
            // A fresh manager is made each time, because a LayoutManager can belong to only one
            // RecyclerView at a time.
            rowLayout = LinearLayoutManager(context)
            if (view != null) {
                view!!.findViewById<RecyclerView>(R.id.trendinglist).setAdapter(adapter)
                view!!.findViewById<RecyclerView>(R.id.trendinglist).setLayoutManager(rowLayout)
                view!!.findViewById<RecyclerView>(R.id.trendinglist)
                    .setLayoutManager(
                        LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    )
            }
        }
    }

    /**
     * Cached trending is drawn first so the screen fills at once, then the stored recent searches.
     * The network refresh of trending comes last, and its answer arrives later and rebinds the
     * list.
     */
    override fun onResume() {
        getCache()
        recentlyopened()
        gettrendinglatest()
        super.onResume()
    }


    /**
     * Draws the stored recent searches on resume. Unlike getRecentlyopened, it leaves visibility
     * alone and uses view!!, which holds because onResume runs after onCreateView has returned a
     * view.
     */
    fun recentlyopened() {
        pref = activity!!.getPreferences(Context.MODE_PRIVATE)


        val list: ArrayList<searchsonginfo>? = getdata(pref!!)
        if (list != null) {
            // Reverses only the list getdata just built, so the stored JSON keeps its original
            // order.
            list.reverse()
            val recentlysearchadapter = Recentlysearchadapter(list, requireContext())
            layout = LinearLayoutManager(context)

            view!!.findViewById<RecyclerView>(R.id.recentlyopened).setAdapter(recentlysearchadapter)
            view!!.findViewById<RecyclerView>(R.id.recentlyopened).setLayoutManager(layout)
            view!!.findViewById<RecyclerView>(R.id.recentlyopened)
                .setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )

        }

    }

    /**
     * Shows the progress bar, requests the named playlist, and puts the songs into the same search
     * list that text search fills, so whichever answer arrives last is what stays on screen.
     * view!! relies on the caller holding a view, as the genre button taps do.
     */
    fun loadresultsPlaylist(playlist: String) {
        // The progress bar is hidden again when the response or a failure arrives.
        view!!.findViewById<ProgressBar>(R.id.searchprogress).visibility = View.VISIBLE
        val retrofit = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(API_interface::class.java)

        val call: Call<ArrayList<songinfo>> =
            apiInterface.getplaylist(playlist)
        call.enqueue(object :
            Callback<ArrayList<songinfo>> {
            override fun onResponse(
                call: Call<ArrayList<songinfo>>,
                response: Response<ArrayList<songinfo>>
            ) {
                if (response.body() != null) {
                    println("response is not null")

                    // A null body leaves searchlist at its previous value, and the adapter below
                    // is then built from that value, or from an empty list.
                    searchlist = response.body()
                    if (view != null) {
                        view!!.findViewById<ProgressBar>(R.id.searchprogress).visibility =
                            View.INVISIBLE
                    }


                    Log.d("resonse", "not null")


                } else {
                    println("response is null")
                    Log.d("resonse", "null")
                }
                // With no activity, the adapter field keeps its old value, and that value is bound
                // below.
                if (activity != null) {
                    adapter = DefaultSearchAdapter(searchlist ?: ArrayList(), requireContext())
                }
                if (view != null) {
                    view!!.findViewById<ProgressBar>(R.id.searchprogress).visibility = View.INVISIBLE
                    // Only INVISIBLE is switched to VISIBLE. A list set to GONE stays hidden.
                    if (view!!.findViewById<RecyclerView>(R.id.searchlist).visibility == View.INVISIBLE) {
                        view!!.findViewById<RecyclerView>(R.id.searchlist).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.searchtext).visibility = View.VISIBLE
                    }
                    view!!.findViewById<RecyclerView>(R.id.searchlist).setAdapter(adapter)
                    view!!.findViewById<RecyclerView>(R.id.searchlist).setLayoutManager(rowLayout)
                    // The horizontal manager replaces rowLayout, which was set on the line above.
                    view!!.findViewById<RecyclerView>(R.id.searchlist)
                        .setLayoutManager(
                            LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        )
                }


            }


            // Uses safe calls because the view may already be gone. It hides the progress bar that
            // was shown at the start and then shows the error message.
            override fun onFailure(call: Call<ArrayList<songinfo>>, t: Throwable) {
                println(t.message)
                view?.findViewById<ProgressBar>(R.id.searchprogress)?.visibility = View.INVISIBLE
                context?.let { Toast.makeText(it, t.message, Toast.LENGTH_SHORT).show() }
            }
        })

    }
}
