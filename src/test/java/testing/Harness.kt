package testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the program under Robolectric as a phone would: the backend's replacement on this machine,
 * remote config pointing the app at it, and screens started from the intents the app itself sends.
 */
object Harness {
    /** Starts the backend's replacement and points remote config's server_url (and the given keys) at it. */
    fun startBackend(config: Map<String, String> = emptyMap()): Int {
        val port = BackendServer.start(0)
        System.setProperty("firebase.remoteconfig.server_url", "http://127.0.0.1:$port/")
        config.forEach { (k, v) -> System.setProperty("firebase.remoteconfig.$k", v) }
        return port
    }

    /** Runs the main looper, letting background threads (network, IO coroutines) work, until [done] or timeout. */
    fun idleUntil(timeoutMs: Long = 40_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Waits until the app has fetched its remote config, and so talks to the backend's replacement, as before a user's first tap. */
    fun configFetched(): Boolean = idleUntil {
        com.alteno.gpstracker.phonetracker.phonelocation.MyApplication.getInstance()?.baseUrl?.startsWith("http://127.0.0.1:") == true
    }

    /**
     * Starts the app from the launcher; the intent for the screen the splash goes on to, once the app has its config,
     * as it has unloaded: home announces the user on the socket the config opens.
     */
    fun startFromLauncher(): Intent {
        val app = RuntimeEnvironment.getApplication()
        launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val next = nextStarted()!!
        check(configFetched()) { "the app never fetched its config" }
        return next
    }

    /** The next activity the app started, waiting for it. */
    fun nextStarted(timeoutMs: Long = 40_000): Intent? {
        var next: Intent? = null
        idleUntil(timeoutMs) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Draws the activity's window into a PNG (Robolectric's native graphics). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A REST call to the backend's replacement as another phone makes it: POST of a JSON body, the JSON answer. */
    fun post(port: Int, name: String, body: com.google.gson.JsonObject): com.google.gson.JsonObject {
        val connection = java.net.URL("http://127.0.0.1:$port/$name").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        return connection.inputStream.use { com.google.gson.JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /** [post] with [fields] as the body: JSON elements, numbers and booleans as they are, the rest as text. */
    fun phone(port: Int, name: String, vararg fields: Pair<String, Any>): com.google.gson.JsonObject {
        val body = com.google.gson.JsonObject()
        for ((key, value) in fields) when (value) {
            is com.google.gson.JsonElement -> body.add(key, value)
            is Number -> body.addProperty(key, value)
            is Boolean -> body.addProperty(key, value)
            else -> body.addProperty(key, value.toString())
        }
        return post(port, name, body)
    }

    /** [asker] asks [accepter] to be friends and [accepter] accepts, as their phones would. */
    fun befriend(port: Int, asker: String, accepter: String, nickName: String = "Me") {
        phone(port, "addFriends", "currentUserCode" to asker, "friendCode" to accepter, "nickName" to nickName)
        phone(port, "acceptFriend", "currentUserCode" to accepter, "friendCode" to asker)
    }

    /** Another phone's own socket to the backend (forceNew: not the app's connection), announced as [code]. */
    fun phoneSocket(port: Int, code: String): io.socket.client.Socket {
        val socket = io.socket.client.IO.socket("http://127.0.0.1:$port/", io.socket.client.IO.Options().apply { forceNew = true }).connect()
        check(idleUntil { socket.connected() }) { "socket of $code not connected" }
        socket.emit("init-user", org.json.JSONObject().put("userCode", code).toString())
        return socket
    }

    /** A phone that has been through the first launch: location and notification permissions, location on. */
    fun laterLaunch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        app.getSharedPreferences("gpslocation_pref", android.content.Context.MODE_PRIVATE).edit().putBoolean("pref_key_first_load", true).commit()
    }
}
