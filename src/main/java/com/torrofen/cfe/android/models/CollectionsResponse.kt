/*
 * Gson model for a named collection with a rating, image and numeric id; its getters turn each
 * field into a String.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

class CollectionsResponse {
    constructor() {}
    constructor(name: String, id: Int, rating: Int, image: String) {
        this.name = name
        this.id = id
        this.rating = rating
        this.image = image
    }

    @SerializedName("list_name")
    var name: String? = null

    /**
     * The no-arg constructor keeps this default of 0 when the key is missing, so getRating returns
     * "0". An explicit JSON null gives "null" instead.
     */
    @SerializedName("rating")
    var rating: Int? = 0

    @SerializedName("image")
    var image: String? = null

    @SerializedName("id")
    var id: Int? = 0
    fun getname(): String {
        return name.toString()
    }

    fun getRating(): String {
        return rating.toString()
    }

    fun getimage(): String {
        return image.toString()
    }

    fun getid(): String {
        return id.toString()
    }
}
