/*
 * Models a recommended song as Gson maps it from JSON, with getters that turn nullable fields into
 * non-null results. The String getters call toString() on a nullable, so an unset field returns
 * the text "null", while getvideourl throws NullPointerException instead.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName
import java.net.URL

class Recommendsong {
    var id: String? = "0"
    @SerializedName("name")
    var name: String? = null
    @SerializedName("videoId")
    var videoId: String? = null
    @SerializedName("video_url")
    var video_url: URL? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("chords")
    var chords: String? = null

    constructor() {}

    constructor(
        name: String,
        video_id: String,
        video_url: URL,
        image: String) {
        this.name = name
        this.videoId = video_id
        this.video_url = video_url
        this.image = image
    }

    fun getname(): String {
        return name.toString()
    }

    fun getvideoid(): String {
        return videoId.toString()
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
