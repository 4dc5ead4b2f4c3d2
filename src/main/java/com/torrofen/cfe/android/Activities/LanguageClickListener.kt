package com.torrofen.cfe.android.Activities

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView

import com.torrofen.cfe.android.R

internal class LanguageClickListener(val intro: Intro2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        intro.findViewById<ListView>(R.id.language).getItemAtPosition(position).toString()
        // getChildAt counts visible rows, so it matches position only while the list is scrolled
        // to the top.
        intro.findViewById<ListView>(R.id.language).getChildAt(position)
            .setBackgroundColor(Color.rgb(216, 115, 32))
        // Each selection installs a fresh Continue listener, replacing the previous one.
        intro.findViewById<Button>(R.id.conti).setOnClickListener(ContinueClickListener(this))
    }
}
