/*
 * Covers the tabs page opened by home's third bar item: the Top 100 and trending lists with their
 * cache, the artist tab, lifecycle and back handling, and answers that arrive after the screen is
 * gone. openTabs waits for the artist tab view, since the page exists only after the bar click is
 * handled. The last two tests have no assertions and pass as long as settling the late answers or
 * failures throws nothing.
 */
package com.torrofen.cfe.android

import android.view.View
import android.widget.TextView
import me.ibrahimsn.lib.SmoothBottomBar
import com.torrofen.cfe.android.Activities.home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsTest : AppTest() {
    private fun openTabs() = openHome().also {
        it.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(2).performClick()
        waitFor { it.findViewById<View>(R.id.artist) != null }
    }

    @Test
    fun topAndTrendingComeFromTheServerThenFromTheirCache() {
        val home = openTabs()
        waitFor { count(home.findViewById(R.id.forutoplist)) == 10 }
        home.findViewById<View>(R.id.trendforu).performClick()
        waitFor { count(home.findViewById(R.id.forutrendinglist)) == 6 }

        // With the server stopped, both lists must come back with their earlier counts and first
        // row, so they are served from what the first fetch cached; that is why both had to be
        // shown once before the stop.
        server.stop()
        home.findViewById<View>(R.id.Top100).performClick()
        waitFor { count(home.findViewById(R.id.forutoplist)) == 10 }
        assertEquals("Morning Light", row(home.findViewById(R.id.forutoplist), 0).findViewById<TextView>(R.id.playlistname).text)
        home.findViewById<View>(R.id.trendforu).performClick()
        waitFor { count(home.findViewById(R.id.forutrendinglist)) == 6 }
    }

    @Test
    fun artistTabShowsTheServersArtists() {
        val home = openTabs()
        home.findViewById<View>(R.id.artist).performClick()
        waitFor { count(home.findViewById(R.id.tabartistlist)) == 4 }
        assertEquals("The Lanterns", row(home.findViewById(R.id.tabartistlist), 1).findViewById<TextView>(R.id.tabartistname).text)
    }

    @Test
    fun aResumeKeepsTheTabAndBackLeavesFromHome() {
        // Built with a controller instead of launch(), so the test can drive pause, stop, restart
        // and resume itself.
        val controller = Robolectric.buildActivity(home::class.java).setup()
        val home = controller.get()
        home.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(2).performClick()
        waitFor { home.findViewById<View>(R.id.artist) != null }
        controller.pause().stop().restart().start().resume()
        waitFor { true }
        assertNotNull(home.findViewById<View>(R.id.artist))
        // The first back returns to home's main page, shown by collectionlist; only the second
        // back finishes the activity.
        home.onBackPressed()
        waitFor { home.findViewById<View>(R.id.collectionlist) != null }
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun errorAnswersKeepTheCachedTopListAndShowNoArtists() {
        val home = openTabs()
        waitFor { count(home.findViewById(R.id.forutoplist)) == 10 }
        // The error comes after Top 100 was cached, so the artist tab ends empty while Top 100
        // keeps its 10 rows.
        answerAll(500, "")
        home.findViewById<View>(R.id.artist).performClick()
        waitFor { count(home.findViewById(R.id.tabartistlist)) == 0 }
        home.findViewById<View>(R.id.Top100).performClick()
        settle()
        assertEquals(10, count(home.findViewById(R.id.forutoplist)))
    }

    /** Shows each tab, search and home again while the server holds its answers, then leaves. */
    private fun leaveWhileTheServerHolds() {
        val controller = Robolectric.buildActivity(home::class.java).setup()
        val home = controller.get()
        val bar = home.findViewById<SmoothBottomBar>(R.id.homebottom)
        bar.getChildAt(2).performClick()
        waitFor { home.findViewById<View>(R.id.artist) != null }
        // From here each request waits without an answer, so every tab and bar item clicked below
        // is left with a request pending when the activity is destroyed.
        answerAll(200, "[]", hold = true)
        for (tab in listOf(R.id.trendforu, R.id.artist, R.id.Top100)) {
            home.findViewById<View>(tab).performClick()
            waitFor { true }
        }
        for (item in listOf(1, 0)) {
            bar.getChildAt(item).performClick()
            waitFor { true }
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun answersThatComeAfterLeavingAreDropped() {
        leaveWhileTheServerHolds()
        release()
        settle()
    }

    @Test
    fun failuresThatComeAfterLeavingAreDropped() {
        leaveWhileTheServerHolds()
        cutOff()
        settle()
    }
}
