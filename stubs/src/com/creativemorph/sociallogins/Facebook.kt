/*
 * Stand-in for the Facebook sign-in helper of com.creativemorph.sociallogins (see
 * SocialLoginConstant.kt): no account is made up here, the provider's result brings it.
 */
package com.creativemorph.sociallogins

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

class Facebook(private val activity: Activity) {

    interface FacebookResponseListener {
        fun onFacebookResponseListener(response: JSONObject, error: Boolean)
    }

    fun login() {
        activity.startActivityForResult(Intent(SIGN_IN_ACTION), SocialLoginConstant.FACEBOOK_REQUEST_CODE)
    }

    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != SocialLoginConstant.FACEBOOK_REQUEST_CODE) return
        val account = accountOf(resultCode, data, FIELDS)
        (activity as FacebookResponseListener).onFacebookResponseListener(account ?: JSONObject(), account == null)
    }

    companion object {
        const val SIGN_IN_ACTION = "com.facebook.LOGIN"
        val FIELDS = arrayOf("id", "email", "first_name", "last_name")
    }
}
