/*
 * Checks the home screen against the content server's data: how many rows each list gets, which
 * screen a tapped collection or artist opens, and what is shown when an answer lacks parts or is
 * an error. Row counts are reached through waitFor, since the lists fill after the screen is
 * created.
 */
package com.torrofen.cfe.android

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.Activities.Artistsongs
import com.torrofen.cfe.android.Activities.ViewAll
import com.torrofen.cfe.android.Activities.home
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
        // Only the charts and new-songs lists are awaited; the other counts below are expected to
        // be filled by then.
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
        // Tapping the image of collection row 0 is expected to open Artistsongs titled after that
        // collection.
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
        // Row 2 of this list is expected to open that artist's songs, with the artist's name as
        // the title.
        tapRow(home.findViewById(R.id.homechordslist), 2, R.id.homeartistiamge)
        val songs = next(home) as Artistsongs
        assertEquals("Kofi Mensah", songs.title)
        waitFor { count(songs.findViewById(R.id.artistsonglistrecycler)) == 4 }
        assertEquals("Harmattan", row(songs.findViewById(R.id.artistsonglistrecycler), 0).findViewById<TextView>(R.id.textView2).text)
    }

    @Test
    fun aHomeAnswerWithoutCollectionsAndWithOnePlaylistFillsWhatItHas() {
        // The body has one playlist and no collections key, so home must fill the single chart row
        // and leave the collection list at 0. The answer is set before launch, so home's first
        // load gets it.
        answerAll(200, """{"playlists":[{"name":"Charts","chords":[{"name":"Morning Light","video_id":"v1"}]}]}""")
        val home = launch(home::class.java)
        waitFor { count(home.findViewById(R.id.collectionlist)) == 0 }
        assertEquals(1, count(home.findViewById(R.id.chartslist)))
    }

    @Test
    fun songListsAreEmptyWhenTheServerAnswersWithAnError() {
        answerAll(500, "")
        // Both is_coll variants of Artistsongs, and then ViewAll, must end with empty lists on a
        // 500 with no body.
        for (collection in listOf(false, true)) {
            val songs = launch(Artistsongs::class.java, Intent(context, Artistsongs::class.java).putExtra("id", "1").putExtra("is_coll", collection))
            waitFor { count(songs.findViewById(R.id.artistsonglistrecycler)) == 0 }
        }
        val all = launch(ViewAll::class.java)
        waitFor { count(all.findViewById(R.id.viewalllist)) == 0 }
    }
}
