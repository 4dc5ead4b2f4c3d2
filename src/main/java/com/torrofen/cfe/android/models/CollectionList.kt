/*
 * Gson model wrapping the list of songinfo entries under the JSON key "chords".
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

class CollectionList {
    @SerializedName("chords")
    var chords: ArrayList<songinfo>? = null
    constructor() {}
    constructor(chords: ArrayList<songinfo>) {
        this.chords = chords
    }
}
