/*
 * Stand-in for the Google sign-in helper of com.creativemorph.sociallogins (see
 * SocialLoginConstant.kt): no account is made up here, the provider's result brings it.
 */
package com.creativemorph.sociallogins

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

class Google(private val activity: Activity) {

    interface GoogleResponseListener {
        fun onGoogleResponseListener(response: JSONObject, error: Boolean)
    }

    fun login() {
        activity.startActivityForResult(Intent(SIGN_IN_ACTION), SocialLoginConstant.GOOGLE_REQUEST_CODE)
    }

    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SocialLoginConstant.GOOGLE_REQUEST_CODE) return
        val account = accountOf(resultCode, data, FIELDS)
        (activity as GoogleResponseListener).onGoogleResponseListener(account ?: JSONObject(), account == null)
    }

    companion object {
        const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
        val FIELDS = arrayOf("id", "email", "displayName", "givenName", "familyName", "photoUrl")
    }
}
