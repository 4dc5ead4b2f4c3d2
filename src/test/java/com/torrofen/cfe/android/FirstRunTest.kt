/*
 * Drives the first-run flows through the real activities: email sign-up followed by the language,
 * artist and instrument screens, and Google and Facebook sign-in through the sociallogins helpers.
 * Each step clicks a view, takes the screen it started with next() and casts it, so a wrong
 * destination fails the cast. Outcomes are read back from prefs, and server-side state is prepared
 * with register() before the flow starts.
 */
package com.torrofen.cfe.android

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.creativemorph.sociallogins.Facebook
import com.creativemorph.sociallogins.Google
import com.torrofen.cfe.android.Activities.Artis
import com.torrofen.cfe.android.Activities.Intro2
import com.torrofen.cfe.android.Activities.MainActivity
import com.torrofen.cfe.android.Activities.Signup
import com.torrofen.cfe.android.Activities.home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FirstRunTest : AppTest() {
    /**
     * Returns the Signup screen right after the click, leaving each caller to wait for its own
     * outcome: the screen finishing, or an error dialog.
     */
    private fun signUp(email: String): Signup {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.signup2).performClick()
        val signup = next(main) as Signup
        signup.findViewById<EditText>(R.id.signupname).setText("Mira")
        signup.findViewById<EditText>(R.id.signupemail).setText(email)
        signup.findViewById<EditText>(R.id.signuppassword).setText("pw")
        signup.findViewById<Button>(R.id.signupbutton).performClick()
        return signup
    }

    @Test
    fun signUpStoresTheUserAndOpensTheFirstRunScreens() {
        val signup = signUp("mira@example.com")
        waitFor { signup.isFinishing }
        assertEquals("Mira", prefs.getString("name", null))
        assertEquals("mira@example.com", prefs.getString("email", null))
        assertTrue(prefs.getBoolean("loggedIn", false))

        // Adds the landscape qualifier before the intro screen is taken, so its checks run in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land")
        val intro = next(signup) as Intro2
        val languages = intro.findViewById<ListView>(R.id.language)
        languages.setSelection(2)
        // The click must wait for the list to lay out from position 2; child 1 is then adapter
        // position 3 (2 + 1), the row expected to be Indonesia.
        waitFor { languages.firstVisiblePosition == 2 }
        languages.performItemClick(languages.getChildAt(1), 3, 3)
        assertEquals("Indonesia", prefs.getString("language", null))
        // The picked row must carry a ColorDrawable of exactly this colour; any other drawable
        // type fails the cast.
        assertEquals(Color.rgb(216, 115, 32), (languages.getChildAt(1).background as ColorDrawable).color)
        intro.findViewById<Button>(R.id.conti).performClick()
        val artis = next(intro) as Artis
        val artists = artis.findViewById<RecyclerView>(R.id.artistrecycle)
        assertEquals(3, count(artists))
        val artist = row(artists, 0)
        assertEquals("Arijit Singh", artist.findViewById<TextView>(R.id.artistnam1).text)
        val check = artist.findViewById<CheckBox>(R.id.artist1check)
        artist.findViewById<View>(R.id.artistiamge1).performClick()
        assertTrue(check.visibility == View.VISIBLE && check.isChecked)
        artist.findViewById<View>(R.id.artistiamge1).performClick()
        assertTrue(check.visibility != View.VISIBLE && !check.isChecked)
        // The adapter's holder type is not known here, so the cast lets the test create and bind a
        // holder itself.
        @Suppress("UNCHECKED_CAST")
        val adapter = artists.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(artists, 0)
        adapter.bindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.artistiamge2).performClick()
        // The holder whose second image was tapped is rebound to position 1, and its second check
        // box must come back hidden and unchecked, so binding has to reset the check rather than
        // carry it over to another row.
        adapter.bindViewHolder(holder, 1)
        assertTrue(holder.itemView.findViewById<CheckBox>(R.id.artist2check).let { it.visibility != View.VISIBLE && !it.isChecked })
        artis.findViewById<Button>(R.id.cont2).performClick()
        val choose = next(artis) as ChooseInstrument
        choose.findViewById<View>(R.id.piano).performClick()
        choose.findViewById<View>(R.id.instrumentcontinue).performClick()
        assertEquals("piano", prefs.getString("instrument", null))
        assertTrue(next(choose) is home)
    }

    @Test
    fun signUpWithATakenEmailShowsTheServersMessage() {
        // An account with this email exists before sign-up, so the sign-up below is expected to be
        // refused.
        register("mira@example.com", "other")
        val signup = signUp("mira@example.com")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This email is already registered", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(signup.isFinishing)
        assertFalse(prefs.getBoolean("loggedIn", false))
    }

    /**
     * Asserts that the click asked for a result with the provider's action, then hands back
     * resultCode and account for that same request intent; the helper reads the extras named in
     * its FIELDS into the account, and any other result code gives an empty account with error
     * set.
     */
    private fun socialSignIn(button: Int, action: String, resultCode: Int, account: Intent): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(button).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(main).receiveResult(request.intent, resultCode, account)
        return main
    }

    @Test
    fun googleSignInSignsUpAndOpensHome() {
        val account = Intent().putExtra("id", "g-42").putExtra("email", "kofi@example.com")
            .putExtra("displayName", "Kofi M").putExtra("givenName", "Kofi").putExtra("familyName", "M")
            .putExtra("photoUrl", "http://localhost/kofi.png")
        val main = socialSignIn(R.id.glogin, Google.SIGN_IN_ACTION, Activity.RESULT_OK, account)
        waitFor { main.isFinishing }
        assertTrue(next(main) is home)
        assertEquals("Kofi M", prefs.getString("name", null))
        assertEquals("kofi@example.com", prefs.getString("email", null))
    }

    @Test
    fun facebookSignInSignsUpAndOpensHome() {
        // The stored name is expected to join first_name and last_name with a space.
        val account = Intent().putExtra("id", "f-7").putExtra("email", "ana@example.com")
            .putExtra("first_name", "Ana").putExtra("last_name", "Rivers")
        val main = socialSignIn(R.id.Facebook, Facebook.SIGN_IN_ACTION, Activity.RESULT_OK, account)
        waitFor { main.isFinishing }
        assertTrue(next(main) is home)
        assertEquals("Ana Rivers", prefs.getString("name", null))
    }

    @Test
    fun aCancelledSignInStaysOnTheSignInScreen() {
        // RESULT_CANCELED makes accountOf return null, so the activity gets an empty account with
        // error true.
        val main = socialSignIn(R.id.glogin, Google.SIGN_IN_ACTION, Activity.RESULT_CANCELED, Intent())
        waitFor { true }
        assertFalse(main.isFinishing)
        // The sign-in request is expected as the first started activity; the null check after it
        // shows that nothing, such as home, was started after the cancelled result.
        assertEquals(Google.SIGN_IN_ACTION, shadowOf(main).nextStartedActivity.action)
        assertTrue(main.findViewById<View>(R.id.loginprogress).visibility != View.VISIBLE)
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(prefs.getBoolean("loggedIn", false))
    }
}
