package com.torrofen.cfe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.squareup.picasso.PicassoProvider
import com.torrofen.cfe.android.Activities.home
import com.torrofen.cfe.android.models.UserResponse
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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
    private var other: HttpServer? = null
    private val held = CountDownLatch(1)

    @Before
    fun startServer() {
        server = ContentServer()
        server.start()
        Host.start()
    }

    @After
    fun stopServer() {
        server.stop()
        held.countDown()
        other?.stop(0)
    }

    /**
     * Puts in the content server's place a server that gives every call this status and body;
     * with hold, only once release() is called, or never, if cutOff() drops the calls first.
     */
    fun answerAll(status: Int, body: String, hold: Boolean = false) {
        server.stop()
        val url = URI(API_interface.BASE_URL)
        other = HttpServer.create(InetSocketAddress(url.host, url.port), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") {
                if (hold) held.await()
                val bytes = body.toByteArray()
                it.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                it.responseBody.write(bytes)
                it.close()
            }
            start()
        }
    }

    fun release() = held.countDown()

    fun cutOff() = other!!.stop(0)

    /** Idles the main looper for a second, so that answers on their way arrive. */
    fun settle() {
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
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

    /** Row position of the list, bound by its adapter as RecyclerView does. */
    fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun tapRow(list: RecyclerView, position: Int, id: Int) {
        row(list, position).findViewById<View>(id).performClick()
    }

    /** A user registered on the server through the app's own API. */
    fun register(email: String, password: String, name: String = "Test User"): UserResponse =
        Retrofit.Builder().baseUrl(API_interface.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
            .create(API_interface::class.java)
            .signup("YOUR_API_KEY", email, password, "email", "", name, "", "", "").execute().body()!!

    /** Home, with its rows loaded from the server. */
    fun openHome(): home {
        val home = launch(home::class.java)
        waitFor { count(home.findViewById(R.id.collectionlist)) > 0 }
        return home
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
