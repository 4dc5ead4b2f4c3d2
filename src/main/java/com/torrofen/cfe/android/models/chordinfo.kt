/*
 * Gson maps the JSON keys Chord and TS onto these two nullable strings.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

class chordinfo {
    @SerializedName("Chord") var chord: String? = null
    @SerializedName("TS") var ts: String? = null
}
