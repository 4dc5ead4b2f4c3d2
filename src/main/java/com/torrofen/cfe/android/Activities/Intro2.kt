/*
 * Language-picking screen that shows a fixed list of language names and passes taps to
 * LanguageClickListener, which saves the choice and then wires the continue button.
 */
package com.torrofen.cfe.android.Activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.R

class Intro2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro2)
        // These display strings are exactly what LanguageClickListener stores under "language".
        val languages = arrayOf("Hindi", "English", "Chinese", "Indonesia", "French", "Punjabi", "Bengali", "Cannada")
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_list_item_1,
            languages
        )
        findViewById<ListView>(R.id.language).adapter = adapter
        // The continue button gets its listener only after a row has been tapped.
        findViewById<ListView>(R.id.language).onItemClickListener = LanguageClickListener(this)
    }
}
