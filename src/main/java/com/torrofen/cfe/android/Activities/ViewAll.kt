/*
 * Fetches a list of songinfo records from the API through Retrofit and Gson when the screen is
 * created, and shows them in a RecyclerView once the asynchronous call answers. The adapter and
 * layout manager are built only inside the enqueue callback, so the list has no adapter until a
 * response comes back. The toolbar's Home item goes through onBackPressed to close the screen, and
 * onPause saves this activity's class name in shared preferences.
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
import com.torrofen.cfe.android.adapters.CollectionAdapter
import com.torrofen.cfe.android.models.songinfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ViewAll : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all)
        setSupportActionBar(findViewById(R.id.toolbarview))
        setTitle("Collecions ")
        findViewById<Toolbar>(R.id.toolbarview).setTitleTextColor(Color.BLACK)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // These locals are captured by the callback below and assigned only there. onCreate has
        // long returned by the time they get a value.
        var adapter: CollectionAdapter? = null
        var layout: RecyclerView.LayoutManager? = null

        val retrofit = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(API_interface::class.java)
        val call = service.songapi()
        var collectionnames: ArrayList<songinfo>? = null
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which is why the callback can touch the views directly.
        call.enqueue(object : Callback<ArrayList<songinfo>> {
            override fun onResponse(
                call: Call<ArrayList<songinfo>>,
                response: Response<ArrayList<songinfo>>
            ) {
                // A non-2xx response also reaches onResponse, with a null body, so an HTTP error
                // falls through here and shows an empty list rather than a toast.
                if (response.body() != null) {
                    println("response is not null")
                    collectionnames = response.body()
                    Log.d("resonse", "not null")
                }
                else {
                    println("response is null")
                    Log.d("resonse", "null")
                }
                // The adapter and layout manager are made here, not in onCreate, because the data
                // only exists once the response has arrived. Without a body the list is empty.
                adapter = CollectionAdapter(collectionnames ?: ArrayList(), this@ViewAll)
                layout = LinearLayoutManager(this@ViewAll)

                findViewById<RecyclerView>(R.id.viewalllist).adapter=adapter
                findViewById<RecyclerView>(R.id.viewalllist).layoutManager=layout

            }

            // On failure no adapter is ever set, so the list stays empty, and the message is shown.
            override fun onFailure(call: Call<ArrayList<songinfo>>, t: Throwable) {
                println(t.message)
                Toast.makeText(this@ViewAll, t.message, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Closing this activity returns to whichever screen started it.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.songbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Home item from the songbar menu behaves exactly like Back.
            R.id.Home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    override fun onPause() {
        super.onPause()
        // Remember this screen as the last one shown
        getSharedPreferences("X", MODE_PRIVATE).edit()
            .also { editor ->
                editor.putString(
                    "lastActivity",
                    this@ViewAll.javaClass.name
                )
                // commit() writes synchronously before onPause returns, so the value is stored
                // even if the process is killed right after.
                editor.commit()
            }
    }
}
