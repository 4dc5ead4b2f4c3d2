package com.torrofen.cfe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.squareup.picasso.PicassoProvider
import contentserver.ContentServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part, which Android does for the app and Robolectric does not: the content providers
 * of the manifest (Picasso's), and Retrofit told that it runs on Android, so that it answers on the
 * main looper.
 */
object Host {
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.torrofen.cfe.android.com.squareup.picasso")
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}

/**
 * Tests run the app on the host against the content server stand-in, and idle the main looper
 * while the app waits for the server.
 */
abstract class AppTest {
    lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer()
        server.start()
        Host.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    val prefs get() = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

    /** Idles the main looper until condition holds, for at most ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    fun count(list: RecyclerView) = list.adapter?.itemCount ?: -1

    /** Binds row position of the list, as RecyclerView does, and taps the view id in it. */
    fun tapRow(list: RecyclerView, position: Int, id: Int) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.findViewById<View>(id).performClick()
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Launches the activity that the given activity started last. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }
}
