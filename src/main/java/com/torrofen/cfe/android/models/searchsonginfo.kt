/*
 * Models one search result as Gson maps it from JSON, where the title key fills name. The getters
 * turn nullable fields into non-null values: an unset String comes back as the text "null", and
 * getvideourl throws NullPointerException.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName
import java.net.URL

class searchsonginfo {
    var id: String? = "0"
    @SerializedName("title")
    var name: String? = null
    @SerializedName("videoId")
    var video_id: String? = null
    @SerializedName("video_url")
    var video_url: URL? = null
    @SerializedName("image")
    var image: String? = null
    /**
     * Starts as an empty string rather than null, and neither constructor sets it.
     */
    var querry: String = ""

    constructor() {}

    constructor(
        name: String,
        video_id: String,
        image: String) {
        this.name = name
        this.video_id = video_id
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
