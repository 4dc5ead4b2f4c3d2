/*
 * Each of the three image buttons gets a select listener that shares one holder, clicked, and also
 * receives the other two buttons. The continue button reads that holder, writes its value to
 * MyPref when it is set, and then opens home in place of this screen.
 */
package com.torrofen.cfe.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.Activities.GuitarSelectListener
import com.torrofen.cfe.android.Activities.PianoSelectListener
import com.torrofen.cfe.android.Activities.UkuleleSelectListener
import com.torrofen.cfe.android.Activities.home

import kotlin.jvm.internal.Ref

/**
 * Last first-run screen: the chosen instrument ("guitar", "piano" or "ukell") is kept in MyPref
 * under "instrument" for the chord pages, then home opens.
 */
class ChooseInstrument : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_instrument)
        val guitar = findViewById<ImageButton>(R.id.guitar)
        val piano = findViewById<ImageButton>(R.id.piano)
        val ukulele = findViewById<ImageButton>(R.id.ukulele)
        // A Kotlin Ref holder, so that the listeners and the continue lambda share one mutable
        // value.
        val clicked = Ref.ObjectRef<String>()
        guitar.setOnClickListener(GuitarSelectListener(clicked, piano, ukulele, guitar))
        piano.setOnClickListener(PianoSelectListener(clicked, ukulele, guitar, piano))
        ukulele.setOnClickListener(UkuleleSelectListener(clicked, piano, guitar, ukulele))

        findViewById<Button>(R.id.instrumentcontinue).setOnClickListener {
            // With no choice made, the key stays unset and the chord pages fall back to "guitar".
            if (clicked.element != null) {
                getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                    .putString("instrument", clicked.element).apply()
            }
            startActivity(Intent(this, home::class.java))
            // Finished so that back from home does not return to this screen.
            finish()
        }
    }
}
