/*
 * Ukulele-button listener that stores "ukell" in the given Ref, which is the value other code must
 * compare against, and recolours the icons with the ukulele orange and the piano and guitar black.
 */
package com.torrofen.cfe.android.Activities

import android.graphics.Color
import android.view.View
import android.widget.ImageButton

import kotlin.jvm.internal.Ref

internal class UkuleleSelectListener(private val clicked: Ref.ObjectRef<String>, private val pianoButton: ImageButton, private val guitarButton: ImageButton, private val ukuleleButton: ImageButton) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Repeat taps while the ukulele is already selected change nothing.
        if (clicked.element != "ukell") {
            clicked.element = "ukell"
            pianoButton.setColorFilter(Color.BLACK)
            guitarButton.setColorFilter(Color.BLACK)
            ukuleleButton.setColorFilter(Color.rgb(216, 100, 32))

        }
    }
}
