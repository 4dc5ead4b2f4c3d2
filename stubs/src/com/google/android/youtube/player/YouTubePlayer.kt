/*
 * Stand-in for the YouTube video player, which no registry here serves. It keeps the video id it
 * was given and whether it is playing, and plays nothing.
 */
package com.google.android.youtube.player

class YouTubePlayer {
    var videoId: String? = null
        private set
    var isPlaying = false
        private set

    fun loadVideo(videoId: String?) {
        this.videoId = videoId
        isPlaying = true
    }

    fun play() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    interface OnInitializedListener {
        fun onInitializationSuccess(player: YouTubePlayer, wasRestored: Boolean)
    }
}
