package com.torrofen.cfe.android

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.Activities.Artistsongs
import com.torrofen.cfe.android.adapters.CollectionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @Test
    fun rowsAreFilledFromTheServer() {
        val home = openHome()
        waitFor { count(home.findViewById(R.id.chartslist)) == 10 && count(home.findViewById(R.id.newlist)) == 4 }
        assertEquals(3, count(home.findViewById(R.id.collectionlist)))
        assertTrue(home.findViewById<RecyclerView>(R.id.genrelist).adapter is CollectionAdapter)
        assertEquals(3, count(home.findViewById(R.id.legendslist)))
        assertEquals(4, count(home.findViewById(R.id.homechordslist)))
        assertEquals("Morning Light", row(home.findViewById(R.id.chartslist), 0).findViewById<TextView>(R.id.songnameplaylist).text)
    }

    @Test
    fun aCollectionOpensItsSongs() {
        val home = openHome()
        tapRow(home.findViewById(R.id.collectionlist), 0, R.id.songimage)
        val songs = next(home) as Artistsongs
        assertEquals("Campfire Classics", songs.title)
        waitFor { count(songs.findViewById(R.id.artistsonglistrecycler)) == 4 }
        assertEquals("Morning Light", row(songs.findViewById(R.id.artistsonglistrecycler), 0).findViewById<TextView>(R.id.playlistname).text)
    }

    @Test
    fun anArtistOpensTheirSongs() {
        val home = openHome()
        waitFor { count(home.findViewById(R.id.homechordslist)) == 4 }
        tapRow(home.findViewById(R.id.homechordslist), 2, R.id.homeartistiamge)
        val songs = next(home) as Artistsongs
        assertEquals("Kofi Mensah", songs.title)
        waitFor { count(songs.findViewById(R.id.artistsonglistrecycler)) == 4 }
        assertEquals("Harmattan", row(songs.findViewById(R.id.artistsonglistrecycler), 0).findViewById<TextView>(R.id.textView2).text)
    }
}
