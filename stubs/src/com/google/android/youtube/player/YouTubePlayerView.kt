/*
 * Stand-in for the YouTube player view, which no registry here serves: a plain frame that hands a
 * stand-in YouTubePlayer to the listener it is initialised with.
 */
package com.google.android.youtube.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class YouTubePlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var player: YouTubePlayer? = null
        private set

    fun initialize(apiKey: String, listener: YouTubePlayer.OnInitializedListener) {
        val player = YouTubePlayer()
        this.player = player
        listener.onInitializationSuccess(player, false)
    }
}
