/*
 * Ties a custom Play image to a YouTube player, so that each tap pauses or resumes playback
 * according to a local flag.
 */
package com.torrofen.cfe.android.Activities

import android.view.View
import android.widget.ImageView

import com.google.android.youtube.player.YouTubePlayer
import com.torrofen.cfe.android.R

class Customui {
    /**
     * Starts true, so the first tap pauses rather than plays.
     */
    private var isPlaying = true

    constructor()

    constructor(customplayerui: View, youtubeplayer: YouTubePlayer) : this() {
        customplayerui.findViewById<ImageView>(R.id.Play).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                if (isPlaying) youtubeplayer.pause() else youtubeplayer.play()
                isPlaying = !isPlaying
            }

        })
    }
}
