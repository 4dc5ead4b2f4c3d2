/*
 * Click handler for the continue button that starts the Artis activity from the language screen
 * held by its LanguageClickListener.
 */
package com.torrofen.cfe.android.Activities

import android.content.Intent
import android.view.View

internal class ContinueClickListener(val listener: LanguageClickListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.intro.startActivity(Intent(listener.intro, Artis::class.java))
    }
}
