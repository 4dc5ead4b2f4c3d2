/*
 * Follows the screens that open from home: settings with logout, feedback, the MIDI player, the
 * playlist tab, the View All buttons and recent searches. Prefs are written with commit() before a
 * screen opens, so they are stored before that screen reads them. The feedback check reads what
 * the content server received, not just what the screen shows.
 */
package com.torrofen.cfe.android

import android.view.View
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import com.torrofen.cfe.android.Activities.Feedback
import com.torrofen.cfe.android.Activities.MainActivity
import com.torrofen.cfe.android.Activities.MidiPlayerActivity
import com.torrofen.cfe.android.Activities.Playlist_Songs
import com.torrofen.cfe.android.Activities.ViewAll
import me.ibrahimsn.lib.SmoothBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    @Test
    fun settingsShowTheUserAndLogOut() {
        prefs.edit().putBoolean("loggedIn", true).putString("name", "Ana").putString("email", "ana@example.com").commit()
        val home = openHome()
        home.findViewById<View>(R.id.homesetting).performClick()
        // Settings is expected to show the name and email committed above.
        val settings = next(home) as settings
        assertEquals("Ana", settings.findViewById<TextView>(R.id.settingsname).text.toString())
        assertEquals("ana@example.com", settings.findViewById<TextView>(R.id.settingsemail).text.toString())
        settings.findViewById<View>(R.id.logout).performClick()
        // Logout must remove the loggedIn key, not just set it to false.
        assertFalse(prefs.contains("loggedIn"))
        assertTrue(next(settings) is MainActivity)
    }

    @Test
    fun feedbackIsSentWithTheUserIdAndAnswered() {
        prefs.edit().putString("id", "7").commit()
        val home = openHome()
        home.findViewById<View>(R.id.feedbackview).performClick()
        val feedback = next(home) as Feedback
        val answer = feedback.findViewById<TextView>(R.id.feedbackanswer)
        // Sending with an empty message must show this prompt.
        feedback.findViewById<View>(R.id.feedbacksend).performClick()
        waitFor { answer.text.isNotEmpty() }
        assertEquals("Please write a message", answer.text.toString())

        feedback.findViewById<EditText>(R.id.feedbackmessage).setText("More blues please")
        feedback.findViewById<View>(R.id.feedbacksend).performClick()
        waitFor { answer.text.toString() == "Thank you for your feedback" }
        // single() fails unless exactly one feedback reached the server, so the empty send above
        // must not have been posted; userId carries the stored id "7".
        assertEquals("7", server.feedback.single()["userId"].asString)
        assertEquals("More blues please", server.feedback.single()["message"].asString)
    }

    @Test
    fun theFourthBarItemOpensTheMidiPlayer() {
        val home = openHome()
        home.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(3).performClick()
        val midi = next(home) as MidiPlayerActivity
        assertTrue(midi.findViewById<View>(android.R.id.content).isShown)
    }

    @Test
    fun aPlaylistRowOpensTheSongs() {
        val home = openHome()
        home.findViewById<SmoothBottomBar>(R.id.homebottom).getChildAt(2).performClick()
        waitFor { home.findViewById<View>(R.id.playlist) != null }
        home.findViewById<View>(R.id.playlist).performClick()
        waitFor { count(home.findViewById(R.id.playlistrecycle)) > 0 }
        row(home.findViewById(R.id.playlistrecycle), 0).performClick()
        val songs = next(home) as Playlist_Songs
        waitFor { count(songs.findViewById(R.id.playlistsongslist)) == 14 }
    }

    @Test
    fun homeButtonsOpenViewAllWithTheSongs() {
        val home = openHome()
        for (button in listOf(R.id.genrebutton, R.id.legendbutton, R.id.whatsnewbutton)) {
            // Each button is clicked only once it has a listener, since one may not be set when
            // home opens; nextStartedActivity takes each intent off the queue, so every button's
            // ViewAll start is checked on its own.
            waitFor { home.findViewById<View>(button).hasOnClickListeners() }
            home.findViewById<View>(button).performClick()
            assertEquals(ViewAll::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // ViewAll opened without extras is expected to list 14 songs.
        val viewAll = launch(ViewAll::class.java)
        waitFor { count(viewAll.findViewById(R.id.viewalllist)) == 14 }
    }

    @Test
    fun aRecentSearchRunsAgainInView() {
        val home = openHome()
        home.findViewById<SearchView>(R.id.search).setQuery("light", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 2 }
        // Searching again moves the first query into the recent list; tapping that entry must run
        // "light" again and bring back its 2 results.
        home.findViewById<SearchView>(R.id.search).setQuery("river", true)
        waitFor { count(home.findViewById(R.id.recentlyopened)) == 1 && count(home.findViewById(R.id.searchlist)) == 1 }
        tapRow(home.findViewById(R.id.recentlyopened), 0, R.id.songimage)
        waitFor { count(home.findViewById(R.id.searchlist)) == 2 }
    }
}
