/*
 * Guitar-button listener, where the Ref it is given holds the selected instrument's name, as in
 * the piano and ukulele listeners.
 */
package com.torrofen.cfe.android.Activities

import android.graphics.Color
import android.view.View
import android.widget.ImageButton

import kotlin.jvm.internal.Ref

internal class GuitarSelectListener(private val clicked: Ref.ObjectRef<String>, private val pianoButton: ImageButton, private val ukuleleButton: ImageButton, private val guitarButton: ImageButton) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Acts only when guitar is not already selected, then blacks out the other two icons and
        // tints this one orange.
        if (clicked.element != "guitar") {
            pianoButton.setColorFilter(Color.BLACK)
            ukuleleButton.setColorFilter(Color.BLACK)
            guitarButton.setColorFilter(Color.rgb(216, 100, 32))
            clicked.element = "guitar"
        }
    }
}
