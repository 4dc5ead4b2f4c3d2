package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

/**
 * One artist. The image address is baseurl followed by image.
 */
class Artistinfo {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("baseurl")
    var baseurl: String? = null
}
