/*
 * Shows a vertical list of three locally built artist entries that share one fixed name, then lets
 * the user move on to the ChooseInstrument screen. All of the work happens in onCreate. The list
 * is filled, wrapped in ArtistAdapter and attached to the RecyclerView in one pass.
 */
package com.torrofen.cfe.android.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.ChooseInstrument
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.ArtistAdapter
import com.torrofen.cfe.android.models.Artistinfo

class Artis : AppCompatActivity() {
    private var artistlist: ArrayList<Artistinfo>? = null

    private var adapter: ArtistAdapter? = null
    private var layout: RecyclerView.LayoutManager?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_artis)

        artistlist= ArrayList()
        layout= LinearLayoutManager(this)
        // The range 0..2 is inclusive, so the loop runs three times and adds three entries.
        for (i in 0..2){
            val tempSongInfo = Artistinfo()
            tempSongInfo.name = "Arijit Singh"
            artistlist!!.add(tempSongInfo)
        }

        adapter= ArtistAdapter(artistlist!!,this)
        adapter?.notifyDataSetChanged()

        // The adapter was assigned just above, so the branch that attaches the list is the one
        // that runs.
        if(adapter==null) Log.d("Playlist.kt", "Adapter is null")
        else {
            findViewById<RecyclerView>(R.id.artistrecycle).apply {
                // The this@Artis label is needed because, inside apply, a bare adapter would name
                // the RecyclerView's own property.
                adapter = this@Artis.adapter
                layoutManager = layout

            }
        }

        val continueButton:Button=findViewById(R.id.cont2)

        continueButton.setOnClickListener {
            startActivity(Intent(this@Artis, ChooseInstrument::class.java)
            )
        }
    }
}
