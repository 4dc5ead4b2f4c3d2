package com.torrofen.cfe.android.Activities

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView

import com.torrofen.cfe.android.R

internal class LanguageClickListener(val intro: Intro2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The chosen language is kept with the user's other choices, as the instrument is.
        intro.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("language",
            intro.findViewById<ListView>(R.id.language).getItemAtPosition(position).toString()).apply()
        // The tapped row itself is highlighted, wherever the list is scrolled.
        view?.setBackgroundColor(Color.rgb(216, 115, 32))
        // Each selection installs a fresh Continue listener, replacing the previous one.
        intro.findViewById<Button>(R.id.conti).setOnClickListener(ContinueClickListener(this))
    }
}
