/*
 * Stand-in for the app's content server, which can't be had here. It serves every call of
 * API_interface at its paths, on this machine at the port that API_interface.BASE_URL names, from
 * the data file content.json (artists, songs with their chords, collections and named playlists).
 * Users and feedback live in memory while it runs. Run it alone with its main().
 */
package contentserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.torrofen.cfe.android.API_interface
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class ContentServer {
    private val gson = Gson()
    private val data: JsonObject = InputStreamReader(ContentServer::class.java.getResourceAsStream("/content.json")!!, Charsets.UTF_8)
        .use { gson.fromJson(it, JsonObject::class.java) }
    private val baseUrl = API_interface.BASE_URL
    private val users = ArrayList<JsonObject>()
    val feedback = ArrayList<JsonObject>()
    private var server: HttpServer? = null

    fun start() {
        val url = URI(baseUrl)
        val http = HttpServer.create(InetSocketAddress(url.host, url.port), 0)
        http.createContext("/") { exchange ->
            val answer = answer(exchange.requestURI.path.trim('/'), params(exchange))
            val body = gson.toJson(answer ?: JsonObject()).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        http.start()
        server = http
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The purchase check: false for every user, until a test's own call sets it. */
    fun setPrime(email: String, prime: Boolean) {
        users.filter { it["email"].asString == email }.forEach { it.addProperty("prime", prime) }
    }

    private fun params(exchange: HttpExchange): Map<String, String> {
        val query = exchange.requestURI.rawQuery ?: ""
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return "$query&$form".split('&').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun answer(path: String, p: Map<String, String>): JsonElement? = when (path) {
        "home" -> home()
        "playlist" -> songList(playlist(p["name"]))
        "search" -> songList(songs().filter { name(it).contains(p["q"] ?: "", ignoreCase = true) }, "title", "videoId")
        "artists" -> artists()
        "artistsongs" -> songList(songs().filter { it["artist"].asString == p["id"] }, "title", "videoId")
        "collection" -> JsonObject().apply { add("chords", songList(collection(p["id"])?.let { ids(it["songs"]) } ?: listOf())) }
        "songs" -> songList(songs())
        "song" -> songs().find { videoId(it) == p["videoid"] }?.let { song(it, "name", "video_id") }
        "recommend" -> recommend(p["videoid"])
        "signup" -> signup(p)
        "login" -> login(p)
        "feedback" -> feedback(p)
        else -> null
    }

    private fun home() = JsonObject().apply {
        addProperty("status", "success")
        addProperty("baseurl", baseUrl + "images/")
        add("collections", JsonArray().apply {
            for (c in data["collections"].asJsonArray.map { it.asJsonObject }) add(JsonObject().apply {
                for (key in listOf("id", "list_name", "rating")) add(key, c[key])
                addProperty("image", baseUrl + "images/" + c["image"].asString)
            })
        })
        add("artists", artists())
        add("surprise_list", songList(songs().shuffled().take(5)))
        add("playlists", JsonArray().apply {
            for (name in data["home_playlists"].asJsonArray.map { it.asString }) add(JsonObject().apply {
                addProperty("name", name)
                add("chords", songList(playlist(name)))
            })
        })
    }

    private fun artists() = JsonArray().apply {
        for (a in data["artists"].asJsonArray) add(a.asJsonObject.deepCopy().apply { addProperty("baseurl", baseUrl + "images/") })
    }

    private fun recommend(videoId: String?): JsonArray {
        val song = songs().find { videoId(it) == videoId } ?: return JsonArray()
        return songList(songs().filter { it["artist"] == song["artist"] && it !== song }, "name", "videoId")
    }

    private fun signup(p: Map<String, String>): JsonObject {
        val type = p["type"] ?: "email"
        val email = p["email"] ?: ""
        if (type == "email") {
            if (email.isEmpty() || (p["password"] ?: "").isEmpty()) return status("error", "Please enter an email and a password")
            if (users.any { it["type"].asString == "email" && it["email"].asString == email }) {
                return status("error", "This email is already registered")
            }
        } else {
            if ((p["id"] ?: "").isEmpty()) return status("error", "The sign-in gave no account id")
            users.find { it["type"].asString == type && it["providerId"].asString == p["id"] }?.let { return user(it) }
        }
        val user = JsonObject().apply {
            addProperty("userId", (users.size + 1).toString())
            addProperty("type", type)
            addProperty("email", email)
            addProperty("password", p["password"] ?: "")
            addProperty("providerId", p["id"] ?: "")
            addProperty("name", p["name"] ?: "")
            addProperty("picture", p["picture"] ?: "")
            addProperty("prime", false)
        }
        users.add(user)
        return user(user)
    }

    private fun login(p: Map<String, String>): JsonObject {
        val type = p["type"] ?: "email"
        val user = users.find {
            it["type"].asString == type && if (type == "email") {
                it["email"].asString == p["email"] && it["password"].asString == p["password"]
            } else {
                it["providerId"].asString == p["id"]
            }
        }
        return if (user != null) user(user) else status("error", "Wrong email or password")
    }

    private fun feedback(p: Map<String, String>): JsonObject {
        val message = (p["message"] ?: "").trim()
        if (message.isEmpty()) return status("error", "Please write a message")
        feedback.add(JsonObject().apply {
            addProperty("userId", p["id"] ?: "")
            addProperty("message", message)
        })
        return status("success", "Thank you for your feedback")
    }

    private fun status(status: String, message: String) = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
    }

    private fun user(user: JsonObject) = status("success", "Welcome").apply {
        for (key in listOf("name", "picture", "userId", "prime")) add(key, user[key])
    }

    private fun songs() = data["songs"].asJsonArray.map { it.asJsonObject }

    private fun name(song: JsonObject) = song["name"].asString

    private fun videoId(song: JsonObject) = song["video_id"].asString

    private fun ids(list: JsonElement) = list.asJsonArray.mapNotNull { id -> songs().find { videoId(it) == id.asString } }

    private fun playlist(name: String?) = data["playlists"].asJsonObject[name ?: ""]?.let { ids(it) } ?: listOf()

    private fun collection(id: String?) = data["collections"].asJsonArray.map { it.asJsonObject }.find { it["id"].asString == id }

    /** Songs in the keys that the caller's model reads: songinfo's by default. */
    private fun songList(list: List<JsonObject>, nameKey: String = "name", idKey: String = "video_id") =
        JsonArray().apply { for (s in list) add(song(s, nameKey, idKey)) }

    private fun song(s: JsonObject, nameKey: String, idKey: String) = JsonObject().apply {
        addProperty("id", videoId(s))
        addProperty(nameKey, name(s))
        addProperty(idKey, videoId(s))
        addProperty("video_url", "https://www.youtube.com/watch?v=" + videoId(s))
        addProperty("chords", gson.toJson(s["chords"]))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            ContentServer().start()
            println("Content server stand-in at " + API_interface.BASE_URL)
        }
    }
}
