/*
 * Exercises home's search view and genre page: the results of a submitted query, the trending
 * list, the recent-searches list, and what is shown for an unmatched query or an error answer.
 * Each query is submitted with setQuery(..., true), and counts are awaited because results arrive
 * after the call.
 */
package com.torrofen.cfe.android

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    @Test
    fun aQueryShowsResultsTrendingAndRecentSearches() {
        val home = openHome()
        // Uppercase LIGHT is expected to find 2 songs, Northern Lights among them, so matching is
        // expected to ignore case.
        home.findViewById<SearchView>(R.id.search).setQuery("LIGHT", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 2 }
        assertEquals("Northern Lights", row(home.findViewById(R.id.searchlist), 1).findViewById<TextView>(R.id.songnamecollection).text)
        waitFor { count(home.findViewById(R.id.trendinglist)) == 6 }

        home.findViewById<SearchView>(R.id.search).setQuery("river", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 1 && count(home.findViewById(R.id.recentlyopened)) == 1 }
        // After the second search, the recent entry keeps the first query as it was typed, in
        // uppercase.
        assertEquals("LIGHT", row(home.findViewById(R.id.recentlyopened), 0).findViewById<TextView>(R.id.songnamecollection).text)
    }

    @Test
    fun aQueryWithNoMatchShowsAnEmptyListAndSavesNothing() {
        val home = openHome()
        home.findViewById<SearchView>(R.id.search).setQuery("zzqx", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 0 }
        assertFalse(home.isFinishing)

        home.findViewById<SearchView>(R.id.search).setQuery("LIGHT", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 2 }
        // The unmatched query is not kept: after it and one matching search, the recent list is
        // still empty.
        assertEquals(0, count(home.findViewById(R.id.recentlyopened)))
    }

    @Test
    fun aGenreButtonShowsItsPlaylist() {
        val home = openHome()
        home.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(1).performClick()
        waitFor { home.findViewById<View>(R.id.Rock) != null }
        home.findViewById<View>(R.id.Rock).performClick()
        waitFor { count(home.findViewById(R.id.searchlist)) == 3 }
        assertEquals("Northern Lights", row(home.findViewById(R.id.searchlist), 0).findViewById<TextView>(R.id.songnamecollection).text)
    }

    @Test
    fun errorAnswersShowEmptyResults() {
        val home = openHome()
        // The error answer is set after home has opened, so it is the search and genre requests
        // below that meet it.
        answerAll(500, "")
        home.findViewById<SearchView>(R.id.search).setQuery("LIGHT", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 0 }
        home.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(1).performClick()
        waitFor { home.findViewById<View>(R.id.Rock) != null }
        home.findViewById<View>(R.id.Rock).performClick()
        waitFor { count(home.findViewById(R.id.searchlist)) == 0 }
        settle()
    }
}
