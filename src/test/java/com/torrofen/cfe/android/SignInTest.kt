/*
 * Signs in with email and password on the launcher screen and checks three outcomes: a match
 * stores the user and opens home, a wrong password shows the server's message in a dialog, and an
 * error answer shows a toast and hides the progress view.
 */
package com.torrofen.cfe.android

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torrofen.cfe.android.Activities.MainActivity
import com.torrofen.cfe.android.Activities.home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    private fun signIn(email: String, password: String): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<EditText>(R.id.email).setText(email)
        main.findViewById<EditText>(R.id.password).setText(password)
        main.findViewById<Button>(R.id.login).performClick()
        return main
    }

    @Test
    fun rightPasswordStoresUserAndOpensHome() {
        // register returns the created user, whose userId must be the id stored on sign-in.
        val user = register("ana@example.com", "secret", "Ana")
        val main = signIn("ana@example.com", "secret")
        waitFor { main.isFinishing }
        assertEquals(home::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(prefs.getBoolean("loggedIn", false))
        assertEquals("Ana", prefs.getString("name", null))
        assertEquals(user.userId, prefs.getString("id", null))
        assertEquals("ana@example.com", prefs.getString("email", null))
        // The default of true makes this fail if prime is missing, so sign-in must store it as
        // false.
        assertFalse(prefs.getBoolean("prime", true))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        register("ana@example.com", "secret")
        val main = signIn("ana@example.com", "wrong")
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Wrong email or password", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(main.isFinishing)
        // Nothing may be started after a refused sign-in.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(prefs.getBoolean("loggedIn", false))
    }

    @Test
    fun anErrorAnswerStopsTheProgressAndSaysSo() {
        // With a 500 and an empty body there is no server message, so the screen is expected to
        // fall back to a Login failed toast.
        answerAll(500, "")
        val main = signIn("ana@example.com", "secret")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast())
        assertTrue(main.findViewById<View>(R.id.loginprogress).visibility != View.VISIBLE)
        assertFalse(main.isFinishing)
    }
}
