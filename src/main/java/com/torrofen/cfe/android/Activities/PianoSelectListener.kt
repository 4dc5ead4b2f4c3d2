/*
 * Piano-button listener that records "piano" in the given Ref and recolours the three instrument
 * icons, with the other two black and the piano orange.
 */
package com.torrofen.cfe.android.Activities

import android.graphics.Color
import android.view.View
import android.widget.ImageButton

import kotlin.jvm.internal.Ref

internal class PianoSelectListener(private val clicked: Ref.ObjectRef<String>, private val ukuleleButton: ImageButton, private val guitarButton: ImageButton, private val pianoButton: ImageButton) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap while piano is already selected does nothing.
        if (clicked.element != "piano") {
            clicked.element = "piano"
            ukuleleButton.setColorFilter(Color.BLACK)
            guitarButton.setColorFilter(Color.BLACK)
            pianoButton.setColorFilter(Color.rgb(216, 100, 32))
        }
    }
}
