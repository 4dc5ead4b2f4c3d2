/*
 * Opens the activity the manifest names as launcher, checks that it shows the sign-in form, then
 * skips sign-in and expects home to fill its collection, chart and artist lists.
 */
package com.torrofen.cfe.android

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torrofen.cfe.android.Activities.home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun launcherShowsSignInAndSkipOpensHomeRows() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher class is known only at run time from the intent, so it is loaded by name
        // and cast for launch.
        @Suppress("UNCHECKED_CAST")
        val main = launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        assertTrue(main.findViewById<EditText>(R.id.email).isShown)
        assertTrue(main.findViewById<EditText>(R.id.password).isShown)
        assertEquals("Log in", main.findViewById<Button>(R.id.login).text.toString())

        main.findViewById<View>(R.id.skipsignin).performClick()
        val home = next(main)
        assertTrue(home is home)
        // Only the collection list is awaited; the other two lists are expected to be filled by
        // then.
        waitFor { count(home.findViewById<RecyclerView>(R.id.collectionlist)) == 3 }
        assertEquals(10, count(home.findViewById(R.id.chartslist)))
        assertEquals(4, count(home.findViewById(R.id.homechordslist)))
    }
}
