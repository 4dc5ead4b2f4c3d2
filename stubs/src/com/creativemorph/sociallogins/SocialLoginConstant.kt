/*
 * Stand-in for the social sign-in library com.creativemorph.sociallogins, which no registry here
 * serves. Sign-in services are not rebuilt: login() asks the provider's sign-in screen for a
 * result, and activityResult hands the account fields that the result carries to the activity.
 */
package com.creativemorph.sociallogins

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

object SocialLoginConstant {
    const val GOOGLE_REQUEST_CODE = 9001
    const val FACEBOOK_REQUEST_CODE = 64206
}

/**
 * The account that a sign-in result carries, with the given fields, or null for a cancelled or
 * empty result.
 */
internal fun accountOf(resultCode: Int, data: Intent?, fields: Array<String>): JSONObject? {
    val extras = data?.extras
    if (resultCode != Activity.RESULT_OK || extras == null) return null
    val account = JSONObject()
    for (field in fields) account.put(field, extras.getString(field, ""))
    return account
}
