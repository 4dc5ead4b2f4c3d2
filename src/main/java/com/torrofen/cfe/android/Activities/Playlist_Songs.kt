/*
 * Builds a Retrofit client when the screen is created and requests the song list once. Only when
 * the answer arrives does it give the list a SongAdapter and a layout manager.
 */
package com.torrofen.cfe.android.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.SongAdapter
import com.torrofen.cfe.android.models.songinfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lists the songs of songapi().
 */
class Playlist_Songs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_songs)

        Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API_interface::class.java)
            .songapi()
            .enqueue(object : Callback<ArrayList<songinfo>> {
                override fun onResponse(call: Call<ArrayList<songinfo>>, response: Response<ArrayList<songinfo>>) {
                    // A non-2xx status gives no body, and the list then stays without an adapter.
                    val songs = response.body() ?: return
                    findViewById<RecyclerView>(R.id.playlistsongslist).apply {
                        adapter = SongAdapter(songs, this@Playlist_Songs)
                        // LinearLayoutManager defaults to vertical, so each song gets its own row.
                        layoutManager = LinearLayoutManager(this@Playlist_Songs)
                    }
                }

                // A network failure is only printed: the screen stays empty and nothing retries.
                override fun onFailure(call: Call<ArrayList<songinfo>>, t: Throwable) {
                    println(t.message)
                }
            })
    }
}
