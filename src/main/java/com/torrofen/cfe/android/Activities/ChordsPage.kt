/*
 * Shows one song. It reads the prime flag from MyPref, starts the video by its id, and takes the
 * chord list from the "chords" extra or, without one, from getsong. Recommendations are always
 * requested by the same id. showChords rebuilds both chord lists from the untouched chords list on
 * every call, shifted by the Transpose and Fret values of the shared transpose state. Each press
 * in controlPanel changes that state and then redraws, so the lists follow the panel at once.
 */
package com.torrofen.cfe.android.Activities

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrofen.cfe.android.API_interface
import com.torrofen.cfe.android.R
import com.torrofen.cfe.android.adapters.ChordImageAdapter
import com.torrofen.cfe.android.adapters.ChordTextAdapter
import com.torrofen.cfe.android.models.Recommendsong
import com.torrofen.cfe.android.models.SongChord
import com.torrofen.cfe.android.models.Transpose
import com.torrofen.cfe.android.models.chordimagefile
import com.torrofen.cfe.android.models.chordinfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.net.URLDecoder

/**
 * One song: its name, its video, its chords as text and as instrument charts, the prime-gated
 * control panel (Transpose, Capo, Tempo) and the songs recommended after it. The chords come with
 * the "chords" extra, or from the server by video id when a row sends none.
 */
class ChordsPage : YouTubeBaseActivity() {
    /**
     * Read once in onCreate, so a later change to MyPref is not seen by a page that is already
     * open.
     */
    var prime: Boolean = false
    var songList: ArrayList<Recommendsong>? = null
    val transpose = Transpose()
    /**
     * Holds the chords as received and is never transposed in place. showChords derives the shown
     * names from it on every redraw, so repeated shifts do not add up.
     */
    private var chords = ArrayList<chordinfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chords_page)
        val preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        prime = preferences.getBoolean("prime", false)
        val videoid = intent.getStringExtra("videoid")
        // The name arrives URL-encoded; a missing extra decodes as an empty title.
        findViewById<TextView>(R.id.songname).text = URLDecoder.decode(intent.getStringExtra("name") ?: "")

        findViewById<YouTubePlayerView>(R.id.player).initialize("", object : YouTubePlayer.OnInitializedListener {
            override fun onInitializationSuccess(player: YouTubePlayer, wasRestored: Boolean) {
                player.loadVideo(videoid)
                Customui(findViewById(R.id.playercontrols), player)
            }
        })
        findViewById<Button>(R.id.transpose).setOnClickListener(PrimeGateFirst(this))
        findViewById<Button>(R.id.capo).setOnClickListener(PrimeGateSecond(this))
        findViewById<Button>(R.id.tempo).setOnClickListener(PrimeGateThird(this))

        val api = Retrofit.Builder()
            .baseUrl(API_interface.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(API_interface::class.java)
        // Rows that carry the chords save a request. Otherwise the page asks the server by video
        // id and shows no chords until that answer arrives; a failed or empty answer leaves the
        // lists empty.
        val given = intent.getStringExtra("chords")
        if (given != null) {
            loadChords(given)
        } else {
            api.getsong(videoid).enqueue(object : Callback<SongChord> {
                override fun onResponse(call: Call<SongChord>, response: Response<SongChord>) {
                    response.body()?.chords?.let { loadChords(it) }
                }

                override fun onFailure(call: Call<SongChord>, t: Throwable) {
                    println(t.message)
                }
            })
        }
        api.recommend(videoid).enqueue(RecommendCallback(this))
    }

    private fun loadChords(json: String) {
        chords = Gson().fromJson(json, object : TypeToken<ArrayList<chordinfo>>() {}.type)
        showChords()
    }

    /** Both chord lists, every name shifted by (Transpose - Fret) semitones. */
    fun showChords() {
        // A capo raises the pitch, so the names move down by the fret: Transpose 3 and Fret 1 give
        // a shift of 2, which turns Am into Bm.
        val shift = transpose.Transpose - transpose.Fret
        val shown = ArrayList<chordinfo>()
        for (chord in chords) {
            shown.add(chordinfo().also {
                it.chord = transposeChord(chord.chord, shift)
                it.ts = chord.ts
            })
        }
        findViewById<RecyclerView>(R.id.chordtextlist).apply {
            adapter = ChordTextAdapter(shown, this@ChordsPage)
            layoutManager = LinearLayoutManager(this@ChordsPage, RecyclerView.HORIZONTAL, false)
        }
        val images = ArrayList<chordimagefile>()
        // Makes one chart per distinct name, in first-seen order, so Am F C G Am F gives four
        // charts. Null names are dropped.
        for (name in shown.mapNotNull { it.chord }.distinct()) {
            images.add(chordimagefile().also { it.chord = name })
        }
        val imageAdapter = ChordImageAdapter(images, this)
        // With no instrument chosen, the charts fall back to "guitar"; that default is what makes
        // the !! on getString hold.
        imageAdapter.instrument = getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("instrument", "guitar")!!
        findViewById<RecyclerView>(R.id.chordimagelist).apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(this@ChordsPage, RecyclerView.HORIZONTAL, false)
        }
    }

    /** The control panel: Transpose, Capo (Fret) and Tempo, each with a minus and a plus. */
    fun controlPanel() {
        val panel = layoutInflater.inflate(R.layout.control_panel, null)
        // Writes the three values into the panel and redraws the chords, so the song view changes
        // while the dialog is still open.
        val show = {
            panel.findViewById<TextView>(R.id.transposevalue).text = transpose.Transpose.toString()
            panel.findViewById<TextView>(R.id.capovalue).text = transpose.Fret.toString()
            panel.findViewById<TextView>(R.id.tempovalue).text = transpose.Tempo.toString()
            showChords()
        }
        val change = { id: Int, step: () -> Unit -> panel.findViewById<View>(id).setOnClickListener { step(); show() } }
        change(R.id.transposeminus) { transpose.Transpose -= 1 }
        change(R.id.transposeplus) { transpose.Transpose += 1 }
        // The fret stops at 0 and the tempo at 5. Transpose has no bound, and floorMod in
        // transposeNote handles negative shifts.
        change(R.id.capominus) { transpose.Fret = Math.max(0, transpose.Fret - 1) }
        change(R.id.capoplus) { transpose.Fret += 1 }
        change(R.id.tempominus) { transpose.Tempo = Math.max(5, transpose.Tempo - 5) }
        change(R.id.tempoplus) { transpose.Tempo += 5 }
        show()
        AlertDialog.Builder(this)
            .setTitle("Control panel")
            .setView(panel)
            .setPositiveButton("Done", ControlPanelDialogListener())
            .show()
    }

    companion object {
        /** The root and any slash bass of a chord name moved by shift semitones, the rest kept. */
        fun transposeChord(chord: String?, shift: Int): String? {
            // A multiple of 12 returns the name untouched, which keeps flat spellings such as
            // Ebm7. Any other shift spells the result with sharps.
            if (chord == null || shift % 12 == 0) return chord
            // Each side of a slash moves on its own, so G/B shifted by 2 gives A/C#.
            return chord.split("/").joinToString("/") { transposeNote(it, shift) }
        }

        private val NOTES = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")

        private fun transposeNote(part: String, shift: Int): String {
            // A part that does not start with a letter from A to G, such as N.C., passes through
            // unchanged.
            if (part.isEmpty() || part[0] !in 'A'..'G') return part
            // The spaces place each letter at its semitone count from C: C 0, D 2, E 4, F 5, G 7,
            // A 9, B 11.
            val natural = "C D EF G A B".indexOf(part[0])
            val accidental = when (part.getOrNull(1)) { '#' -> 1; 'b' -> -1; else -> 0 }
            // Everything after the root and its accidental is kept. For example, Bbmaj7 shifted by
            // 1 gives 11 - 1 + 1 = 11, which becomes Bmaj7.
            val rest = part.substring(if (accidental == 0) 1 else 2)
            return NOTES[Math.floorMod(natural + accidental + shift, 12)] + rest
        }
    }
}
