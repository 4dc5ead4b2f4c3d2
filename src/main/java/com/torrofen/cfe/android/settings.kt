/*
 * Fills the two labels from MyPref when the screen is created. Log out empties the whole file and
 * restarts at MainActivity in a fresh task.
 */
package com.torrofen.cfe.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.torrofen.cfe.android.Activities.MainActivity

/**
 * Shows the signed-in name and email; log out clears MyPref and returns to the sign-in screen.
 */
class settings : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val preferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        findViewById<TextView>(R.id.settingsname).text = preferences.getString("name", "")
        findViewById<TextView>(R.id.settingsemail).text = preferences.getString("email", "")

        findViewById<Button>(R.id.logout).setOnClickListener {
            // clear removes every key, including prime and instrument, so the next user starts
            // from the defaults.
            preferences.edit().clear().apply()
            startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }
}
