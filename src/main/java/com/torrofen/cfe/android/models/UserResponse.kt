package com.torrofen.cfe.android.models

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to login, signup and feedback. status is "success" when the call went
 * through; otherwise message says why.
 */
class UserResponse {
    @SerializedName("status")
    var status: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("picture")
    var picture: String? = null
    @SerializedName("userId")
    var userId: String? = null
    @SerializedName("prime")
    var prime: Boolean? = null
}
