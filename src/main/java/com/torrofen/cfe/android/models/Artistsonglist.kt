/*
 * Gson model for a song entry with a title, video id, video URL and image.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName
import java.net.URL

class Artistsonglist {
    constructor() {}
    constructor(name: String, video_id: String, video_url: URL, image: String) {
        this.name = name
        this.video_id = video_id
        this.video_url = video_url
        this.image = image
    }

    /**
     * The JSON key "title" fills name.
     */
    @SerializedName("title")
    var name: String? = null
    @SerializedName("videoId")
    var video_id: String? = null

    @SerializedName("video_url")
    var video_url: URL? = null

    @SerializedName("image")
    var image: String? = null
    /**
     * Without an annotation Gson matches the key "id", and the default stays "0" when that key is
     * missing.
     */
    var id: String? = "0"
    /**
     * A null name returns the text "null", not an empty string.
     */
    fun getname(): String {
        return name.toString()
    }

    fun getvideoid(): String {
        return video_id.toString()
    }

    fun getvideourl(): URL {
        // Throws if the JSON had no video_url.
        return video_url!!
    }

    fun getimage(): String {
        return image.toString()
    }

    fun getid(): String {
        return id.toString()
    }
}
