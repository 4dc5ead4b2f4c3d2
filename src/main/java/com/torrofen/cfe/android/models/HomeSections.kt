/*
 * Gson model for a home-screen payload that groups banners, songs, playlists, collections and
 * artists together with status fields.
 */
package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

class HomeSections {
    @SerializedName("banners")
    var banners: ArrayList<JsonObject>? = null

    @SerializedName("surprise_list")
    var surprise_list: ArrayList<songinfo>? = null

    @SerializedName("playlists")
    var playlists: ArrayList<PlaylistsResponse>? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("history")
    var history: String? = null

    @SerializedName("collections")
    var collections: ArrayList<CollectionsResponse>? = null

    @SerializedName("artists")
    var artists: ArrayList<Artistinfo>? = null

    /**
     * With no annotation, Gson matches the key "baseurl", and the initializer's value stays when
     * that key is absent.
     */
    var baseurl = "https://cdn.example/assets/"

    @SerializedName("appMode")
    var appMode: Int? = 0


}
