/*
 * Models a song with its chord text as Gson maps it from JSON, exposing non-null getters. An unset
 * String field reads back as the text "null" through toString(), while getvideourl throws
 * NullPointerException when no URL was set.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName
import java.net.URL

class SongChord {
    var id: String? = "0"
    @SerializedName("name")
    var name: String? = null
    @SerializedName("video_id")
    var video_id: String? = null
    @SerializedName("video_url")
    var video_url: URL? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("chords")
    var chords: String? = null

    constructor() {}

    /**
     * Leaves id at "0" and chords at null, since only the four given fields are assigned.
     */
    constructor(
        name: String,
        video_id: String,
        video_url: URL,
        image: String) {
        this.name = name
        this.video_id = video_id
        this.video_url = video_url
        this.image = image
    }

    fun getname(): String {
        return name.toString()
    }

    fun getvideoid(): String {
        return video_id.toString()
    }

    fun getvideourl(): URL {
        return video_url ?: throw NullPointerException()
    }

    fun getimage(): String {
        return image.toString()
    }

    fun getid(): String {
        return id.toString()
    }
}
