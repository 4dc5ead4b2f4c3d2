/*
 * Shows the songs of either one artist or one collection, chosen by extras in the launching
 * Intent. onCreate reads id, artist_name and is_coll, sets the toolbar title and starts one of two
 * Retrofit requests. Each request builds its own API client, and its callback fills the
 * artistsonglistrecycler list with an adapter. A missing body gives an empty list, and a network
 * failure only shows a toast. The Home menu item and the back key both close the activity.
 */
package com.torrofen.cfe.android.Activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.ArtistSongListAdapter
import com.torrofen.cfe.android.adapters.TopAdapter
import com.torrofen.cfe.android.models.Artistsonglist
import com.torrofen.cfe.android.models.CollectionList
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Artistsongs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_artistsongs)
        val bundle:Bundle? = intent.extras
        setSupportActionBar(findViewById(R.id.toolbarartist))
        findViewById<Toolbar>(R.id.toolbarartist).setTitleTextColor(Color.BLACK)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // bundle?.get gives null when the extras or the key are missing, and toString() turns that
        // null into the text "null", so id and artistname are never null.
        val id= bundle?.get("id").toString()
        val artistname= bundle?.get("artist_name").toString()
        title=artistname
        // The !! throws if the Intent carries no extras at all; with extras but no is_coll key,
        // the default false picks the artist request.
        val coll:Boolean= bundle?.getBoolean("is_coll",false)!!
        if(coll)loadCollectionSongs(id)
        else loadartistsongs(id)
    }
    /**
     * Asks for the collection with this id through getCollectionList; enqueue returns at once and
     * the result arrives later in one of the two callbacks.
     */
    fun loadCollectionSongs(id: String) {
        val api = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API_interface::class.java)

        val call: Call<CollectionList> = api.getCollectionList(id)
        call.enqueue(object : retrofit2.Callback<CollectionList> {
            override fun onResponse(
                call: retrofit2.Call<CollectionList>,
                response: retrofit2.Response<CollectionList>
            ) {
                // Both branches only log, and the list below is built either way.
                if (response.body() != null) {

                    println("response is not null")
                    Log.d("resonse", "not null")

                } else {
                    println("response is null")
                    Log.d("resonse", "null")
                }

                // Only the chords field of CollectionList fills the list. Without a body or chords,
                // the list is empty.
                val adapter = TopAdapter(
                    response
                        .body()?.chords ?: ArrayList(),
                    this@Artistsongs
                )

                val layoutManager =
                    LinearLayoutManager(this@Artistsongs)

                // The adapter and the layout manager go to the same RecyclerView in two separate
                // lookups.
                findViewById<RecyclerView>(R.id.artistsonglistrecycler
                ).apply {
                    this.adapter = adapter
                }

                findViewById<RecyclerView>(R.id.artistsonglistrecycler
                ).apply {
                    this.layoutManager = layoutManager
                }
            }

            // Network or parsing failures land here; the list is not touched and only a toast
            // reports the message.
            override fun onFailure(call: Call<CollectionList>, t: Throwable) {
                println(t.message)
                Toast.makeText(this@Artistsongs, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Follows the same flow as loadCollectionSongs, but getartistlist returns the songs as a plain
     * list that goes straight into ArtistSongListAdapter.
     */
    fun loadartistsongs(id:String){
        val api = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API_interface::class.java)


        val call : retrofit2.Call<ArrayList<Artistsonglist>> = api.getartistlist(id)
        call.enqueue(object: retrofit2.Callback<ArrayList<Artistsonglist>> {
            override fun onResponse(call: retrofit2.Call<ArrayList<Artistsonglist>>, response: retrofit2.Response<ArrayList<Artistsonglist>>) {
                if(response.body()!=null){

                    println("response is not null")
                    Log.d("resonse","not null")

                }
                else {
                    println("response is null")
                    Log.d("resonse","null")
                }


                // Retrofit also calls onResponse for HTTP error statuses, with a null body, so an
                // empty list is substituted and the adapter never receives null.
                val adapter=ArtistSongListAdapter(response.body() ?: ArrayList(),this@Artistsongs)
                val layout=LinearLayoutManager(this@Artistsongs)
                findViewById<RecyclerView>(R.id.artistsonglistrecycler).apply {
                    this.adapter=adapter
                }
                findViewById<RecyclerView>(R.id.artistsonglistrecycler).apply {
                    this.layoutManager=layout
                }

            }
            override fun onFailure(call: retrofit2.Call<ArrayList<Artistsonglist>>, t: Throwable) {
                println(t.message)
                Toast.makeText(this@Artistsongs, t.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Closes this activity and returns to whatever screen started it.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.songbar,menu)
        return  true
    }

    /**
     * Only the app's own Home item is handled here, by acting like the back key; any other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id=item.itemId
        if(id== R.id.Home){
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
