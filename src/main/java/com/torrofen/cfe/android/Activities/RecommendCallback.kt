/*
 * Retrofit callback for recommended songs: a non-null body replaces ChordsPage.songList, and then
 * whatever list the page holds is rendered as one inflated row per song, each with a name, a
 * YouTube thumbnail and a click listener.
 */
package com.torrofen.cfe.android.Activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.models.Recommendsong
import com.squareup.picasso.Picasso

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendCallback internal constructor(
    val page: ChordsPage
) : Callback<ArrayList<Recommendsong>?> {
    override fun onResponse(
        call: Call<ArrayList<Recommendsong>?>,
        response: Response<ArrayList<Recommendsong>?>
    ) {
        if (response.body() != null) {
            println("response is not null")

            page.songList = response.body()

        } else {
            println("response is null")
        }
        // With a null body, a list the page already held is still rendered.
        if (page.songList != null) {
            for (i in 0 until page.songList!!.size) {
                val recommendList = page.findViewById<LinearLayout>(R.id.recommendsongslist)
                val row: View = page.layoutInflater.inflate(R.layout.playlist_list, null, false)
                val name = row.findViewById<TextView>(R.id.playlistname)
                name.text = page.songList!![i].name.toString()
                val picture = row.findViewById<ImageView>(R.id.picView)
                // The image path is a fixed YouTube thumbnail location with the song's videoId
                // inserted, and Picasso loads it into picView.
                Picasso.get().load("https://i.ytimg.com/vi/" + page.songList!![i].videoId + "/mqdefault.jpg")
                    .into(picture)
                recommendList.addView(row)
                // Each row keeps its index, so the third song's row gets 2, and the song is looked
                // up again on click.
                row.setOnClickListener(RecommendSongClickListener(this, i))
            }
        }
    }

    override fun onFailure(
        call: Call<ArrayList<Recommendsong>?>,
        t: Throwable
    ) {
        // Failures are only printed, and songList and the list view stay as they were.
        println(t.message)
    }

}
