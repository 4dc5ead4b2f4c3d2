/*
 * Stand-in for the YouTube player library's activity base class, which no registry here serves:
 * a plain Activity that hosts a YouTubePlayerView.
 */
package com.google.android.youtube.player

import android.app.Activity

open class YouTubeBaseActivity : Activity()
