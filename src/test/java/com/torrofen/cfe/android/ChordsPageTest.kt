/*
 * Runs ChordsPage against the content server through the real screens. Songs are opened from
 * home's charts list or search list, and prime is granted on the server and then stored through
 * MainActivity's login. Lists are read by binding rows the way RecyclerView does, and the main
 * looper is idled whenever an answer is awaited. transposeChord is also checked on its own with
 * worked names.
 */
package com.torrofen.cfe.android

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.player.YouTubePlayerView
import com.torrofen.cfe.android.Activities.ChordsPage
import com.torrofen.cfe.android.Activities.MainActivity
import com.torrofen.cfe.android.Activities.Payment
import com.torrofen.cfe.android.adapters.ChordImageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ChordsPageTest : AppTest() {
    /** The page of the first song of the home charts row, whose rows send the chords. */
    private fun openSong(): ChordsPage {
        val home = openHome()
        // openHome waits only for the collection list, so the chart rows need their own wait.
        waitFor { count(home.findViewById(R.id.chartslist)) == 10 }
        tapRow(home.findViewById(R.id.chartslist), 0, R.id.picView)
        return next(home) as ChordsPage
    }

    private fun chordNames(page: ChordsPage): List<String> {
        val list = page.findViewById<RecyclerView>(R.id.chordtextlist)
        // Each row is bound fresh, so this reads the adapter's data rather than what is on screen.
        return (0 until count(list)).map { row(list, it).findViewById<TextView>(R.id.chordtextview).text.toString() }
    }

    @Test
    fun aSongWithChordsShowsItsVideoChordsAndCharts() {
        val page = openSong()
        assertEquals("Morning Light", page.findViewById<TextView>(R.id.songname).text.toString())
        val player = page.findViewById<YouTubePlayerView>(R.id.player).player!!
        assertEquals("vid0001", player.videoId)
        page.findViewById<View>(R.id.Play).performClick()
        assertFalse(player.isPlaying)
        assertEquals(listOf("Am", "F", "C", "G", "Am", "F"), chordNames(page))
        val charts = page.findViewById<RecyclerView>(R.id.chordimagelist)
        // Four charts come from six chords because showChords keeps only the distinct names Am, F,
        // C and G.
        assertEquals(4, count(charts))
        // No instrument is stored, so the adapter gets the "guitar" default.
        assertEquals("guitar", (charts.adapter as ChordImageAdapter).instrument)
    }

    @Test
    fun aSearchedSongFetchesItsChords() {
        // commit writes at once, so the page created later reads "ukell".
        prefs.edit().putString("instrument", "ukell").commit()
        val home = openHome()
        home.findViewById<SearchView>(R.id.search).setQuery("harmattan", true)
        waitFor { count(home.findViewById(R.id.searchlist)) == 1 }
        tapRow(home.findViewById(R.id.searchlist), 0, R.id.songimage)
        val page = next(home) as ChordsPage
        // The page fetches these chords with getsong, so the list fills only after that answer
        // arrives.
        waitFor { count(page.findViewById(R.id.chordtextlist)) == 6 }
        // The flat names survive because a shift of 0 returns each name untouched.
        assertEquals(listOf("Bb", "F", "Gm", "Eb", "Bb", "F"), chordNames(page))
        val charts = page.findViewById<RecyclerView>(R.id.chordimagelist)
        assertEquals(4, count(charts))
        assertEquals("ukell", (charts.adapter as ChordImageAdapter).instrument)
    }

    @Test
    fun theControlsAskAUserWhoIsNotPrimeToUpgrade() {
        val page = openSong()
        page.findViewById<View>(R.id.transpose).performClick()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Uprgrade to Torrofen Prime Now!", shadowOf(prompt).title)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The Payment start is awaited with the looper idled before it is read.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(Payment::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun transposeAndCapoShiftEveryChordForAPrimeUser() {
        register("ana@example.com", "pw")
        // Prime is set on the server before login, so the login answer carries it into MyPref.
        server.setPrime("ana@example.com", true)
        val main = launch(MainActivity::class.java)
        main.findViewById<EditText>(R.id.email).setText("ana@example.com")
        main.findViewById<EditText>(R.id.password).setText("pw")
        main.findViewById<View>(R.id.login).performClick()
        waitFor { prefs.getBoolean("prime", false) }
        // The page is opened only once MyPref has prime, since ChordsPage reads the flag just
        // once, in onCreate.
        val page = openSong()
        // For a prime user, Capo opens the same control panel as Transpose.
        page.findViewById<View>(R.id.capo).performClick()
        val panel = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(panel.findViewById<View>(R.id.transposevalue))
        // Three transpose steps and one capo step give a shift of 3 - 1 = 2.
        repeat(3) { panel.findViewById<View>(R.id.transposeplus).performClick() }
        panel.findViewById<View>(R.id.capoplus).performClick()
        panel.findViewById<View>(R.id.tempoplus).performClick()
        assertEquals("3", panel.findViewById<TextView>(R.id.transposevalue).text.toString())
        assertEquals("1", panel.findViewById<TextView>(R.id.capovalue).text.toString())
        // Tempo has moved by one step of 5, from 100 in this run.
        assertEquals("105", panel.findViewById<TextView>(R.id.tempovalue).text.toString())
        // Each chord rises two semitones: Am to Bm, F to G, C to D and G to A.
        assertEquals(listOf("Bm", "G", "D", "A", "Bm", "G"), chordNames(page))
        assertEquals(4, count(page.findViewById(R.id.chordimagelist)))
    }

    @Test
    fun chordNamesShiftTheirRootAndBass() {
        assertEquals("A/C#", ChordsPage.transposeChord("G/B", 2))
        assertEquals("Bmaj7", ChordsPage.transposeChord("Bbmaj7", 1))
        assertEquals("Fm", ChordsPage.transposeChord("F#m", -1))
        assertEquals("C#sus4", ChordsPage.transposeChord("Bsus4", 2))
        // 12 is a full octave, so the flat spelling is kept; any other shift would give sharps.
        assertEquals("Ebm7", ChordsPage.transposeChord("Ebm7", 12))
        // The name does not start with a letter from A to G, so it passes unchanged.
        assertEquals("N.C.", ChordsPage.transposeChord("N.C.", 3))
    }

    @Test
    fun chordsAreSizedByTheirOwnPositionOnEveryBind() {
        val page = openSong()
        val list = page.findViewById<RecyclerView>(R.id.chordtextlist)
        val width = { position: Int -> row(list, position).findViewById<TextView>(R.id.chordtextview).layoutParams.width }
        assertEquals(2500, width(3))
        assertEquals(1500, width(0))
        assertEquals(1000, width(2))
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One holder is bound first to row 0 and then to the last row. The second bind must undo
        // the width set by the first and end at WRAP_CONTENT.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, adapter.itemCount - 1)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.findViewById<TextView>(R.id.chordtextview).layoutParams.width)
    }

    @Test
    fun aRecommendationIsListedAndOpensItsPage() {
        val page = openSong()
        val list = page.findViewById<LinearLayout>(R.id.recommendsongslist)
        // Recommendations are plain child views of a LinearLayout, added when the recommend answer
        // arrives.
        waitFor { list.childCount == 3 }
        assertEquals("River Road", list.getChildAt(0).findViewById<TextView>(R.id.playlistname).text.toString())
        list.getChildAt(0).performClick()
        // Tapping a recommendation finishes the current page before the next one starts.
        assertTrue(page.isFinishing)
        val next = next(page) as ChordsPage
        assertEquals("River Road", next.findViewById<TextView>(R.id.songname).text.toString())
        // The slash chord G/B comes through exactly as sent, since the new page has not been
        // shifted.
        assertEquals(listOf("C", "G/B", "Am", "F", "C", "G/B"), chordNames(next))
    }
}
