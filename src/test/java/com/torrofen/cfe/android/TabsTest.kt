package com.torrofen.cfe.android

import android.view.View
import android.widget.TextView
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
}
