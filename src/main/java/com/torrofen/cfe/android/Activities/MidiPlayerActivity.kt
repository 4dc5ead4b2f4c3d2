package com.torrofen.cfe.android.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.R

/**
 * The MIDI player, still under development: a screen with its title.
 */
class MidiPlayerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_midi_player)
    }
}
