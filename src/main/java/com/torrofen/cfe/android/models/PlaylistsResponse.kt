/*
 * Gson model pairing a playlist name with its songinfo entries from the "chords" key.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

class PlaylistsResponse {
    constructor() {}
    constructor(name: String, chords: ArrayList<songinfo>) {
        this.name = name
        this.chords = chords
    }

    @SerializedName("name")
    var name: String? = null

    @SerializedName("chords")
    var chords: ArrayList<songinfo>? = null
    /**
     * Returns the text "null" when the name is absent.
     */
    fun getname(): String {
        return name.toString()
    }
}
