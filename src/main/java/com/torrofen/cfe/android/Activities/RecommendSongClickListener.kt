/*
 * Row click handler that reads the song at its index from the page's current songList, opens a new
 * ChordsPage with its name, videoid and chords, and finishes the current page.
 */
package com.torrofen.cfe.android.Activities

import android.content.Intent
import android.view.View

internal class RecommendSongClickListener(
    private val callback: RecommendCallback,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val i = Intent(v.context, ChordsPage::class.java)
        i.putExtra("name", callback.page.songList!![index].name)
        i.putExtra("videoid", callback.page.songList!![index].videoId)
        i.putExtra("chords", callback.page.songList!![index].chords)
        callback.page.startActivity(i)
        callback.page.finish()
    }
}
