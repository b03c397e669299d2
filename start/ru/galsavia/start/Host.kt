// The host's part of a run: starts the app as Android would (the manifest's application, then the launcher
// activity), plays the Dart side over the engine's messenger, and plays the device (taps, pushes, tokens,
// intents). Everything Kotlin sends to Dart, every reply and the app's log go to `out`.
package ru.galsavia.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import backend.Backend
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vk.id.AccessToken
import com.vk.id.VKID
import com.vk.id.VKIDAuthFail
import com.yandex.authsdk.YandexAuthSdk
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

class Host(private val out: PrintStream) {
    val application: Application = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()
    val engine: FlutterEngine get() = (activity as FlutterFragmentActivity).flutterEngine
    private val answers = mutableMapOf<String, Any?>()
    /** The app's activities started for a result over the launcher activity (topmost last), with their intents. */
    private val opened = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()
    /** The activity on top: the last one the app started for a result, else the launcher activity. */
    val current: Activity get() = opened.lastOrNull()?.first?.get() ?: activity
    /** The page each web view shows (the browser engine's part), and the last script answered. */
    private val pages = WeakHashMap<WebView, String>()
    private val pageUrls = WeakHashMap<WebView, String>()
    private var answeredScript: Any? = null

    init {
        Backend.start()
        AndroidKeyStore.install()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5b1e0c2a9d3f4e67")
        // Android's runtime sets the HTTP user agent, which the JVM leaves unset.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        // The device is online: its active network has internet access, validated.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun start() {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(activityClass, launch).setup()
        engine.dartExecutor.setDartFallbackHandler { channel, message, reply ->
            out.println("kotlin -> dart $channel ${formatValue(DartCodec.decodeMessage(message))}")
            val answer = answers[channel]
            if (channel in answers) out.println("  dart answers ${formatValue(answer)}")
            reply.reply(if (channel in answers) DartCodec.encodeMessage(answer) else null)
        }
        idle()
    }

    fun answer(channel: String, value: Any?) {
        answers[channel] = value
    }

    fun send(channel: String, value: Any?): Any? {
        var result: Any? = null
        engine.dartExecutor.dartSide.send(channel, DartCodec.encodeMessage(value)) { reply ->
            result = DartCodec.decodeMessage(reply)
            out.println("  reply ${formatValue(result)}")
        }
        idle()
        return result
    }

    fun showView(viewType: String, params: Any?): View {
        val flutterView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val view = engine.platformViewsController
            .createPlatformView(activity, flutterView.childCount, viewType, DartCodec.encodeMessage(params)).view
        flutterView.addView(view)
        idle()
        return view
    }

    /** Taps the view with that text or id, waiting (up to 20 s) for it to come on screen. */
    fun tap(target: String) {
        // As a touch would, the tap goes to the view or, if it is not clickable, to the nearest clickable view holding it.
        var view = waitFor(target)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** The shown view with that text or id on the top activity or a dialog over it, once it is there (up to 20 s, for a loaded machine). */
    fun waitFor(target: String): View {
        val id = application.resources.getIdentifier(target, "id", application.packageName)
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            windows().flatMap { views(it) }
                .firstOrNull { it.isShown && ((it is TextView && it.text.toString() == target) || (id != 0 && it.id == id)) }
                ?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no view with text or id '$target' on screen" }
            Thread.sleep(20)
            idle()
        }
    }

    /** Types TEXT key by key into the field with that text or id (or the first field inside it). */
    fun type(target: String, text: String) {
        val found = waitFor(target)
        val field = views(found).filterIsInstance<EditText>().first()
        field.requestFocus()
        text.forEach {
            field.text.replace(field.selectionStart.coerceAtLeast(0), field.selectionEnd.coerceAtLeast(0), it.toString())
            // As a user types, key by key: the app has handled a key (on its own threads too) before the next comes.
            repeat(3) { Thread.sleep(10); idle() }
        }
    }

    /** The user presses the system back button. */
    fun back() {
        (current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * The browser engine of the web view on screen: loads the URL it was last given from the server (a GET, or
     * with fields a form POST, as the page's form sends what the user typed), with the cookies it holds, and keeps
     * the cookies the answer sets. A redirect is offered to the web view's client and loaded unless the client
     * takes it; a page is kept (its scripts answer evaluated JavaScript) and the client is told it finished.
     */
    fun page(fields: Map<String, String>) {
        val view = webView()
        val url = pageUrl(view)!!
        val cookies = CookieManager.getInstance()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        cookies.getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
        if (fields.isNotEmpty()) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { stream ->
                stream.write(fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
            }
        }
        val status = connection.responseCode
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten().forEach { cookies.setCookie(url, it) }
        val location = connection.getHeaderField("Location")
        val body = (if (status < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }
        out.println("  page $url: $status${location?.let { " -> $it" } ?: ""}")
        val client = shadowOf(view).webViewClient
        if (location != null) {
            val request = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(location)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            if (!client.shouldOverrideUrlLoading(view, request)) view.loadUrl(location)
        } else {
            pages[view] = body.orEmpty()
            pageUrls[view] = url
            client.onPageFinished(view, url)
        }
        idle()
    }

    /** The web view on screen with a web page to load, once there is one (up to 20 s). */
    fun webView(): WebView {
        val deadline = System.currentTimeMillis() + 20000
        while (true) {
            windows().flatMap { views(it) }.filterIsInstance<WebView>()
                .lastOrNull { pageUrl(it) != null }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no web view with a page on screen" }
            Thread.sleep(20)
            idle()
        }
    }

    /** The web page [view] was last given, or still shows after a `javascript:` URL (a script run on it). */
    private fun pageUrl(view: WebView): String? = shadowOf(view).lastLoadedUrl?.let {
        if (it.startsWith("javascript:")) pageUrls[view] else it.takeIf { it.startsWith("http") }
    }

    /**
     * The browser engine's answer to the last script a web view on screen was asked to evaluate, if not yet
     * answered: the value its page assigns to the variable the script reads (as JSON), else null. True if it answered.
     */
    private fun answerScript(): Boolean {
        if (!::controller.isInitialized) return false
        val view = windows().flatMap { views(it) }.filterIsInstance<WebView>()
            .firstOrNull { shadowOf(it).lastEvaluatedJavascriptCallback.let { c -> c != null && c !== answeredScript } } ?: return false
        val callback = shadowOf(view).lastEvaluatedJavascriptCallback
        answeredScript = callback
        val name = shadowOf(view).lastEvaluatedJavascript.removePrefix("javascript:")
        val value = Regex(Regex.escape(name) + "\\s*=\\s*(.*?);").find(pages[view].orEmpty())?.groupValues?.get(1) ?: "null"
        out.println("  script $name: $value")
        callback.onReceiveValue(value)
        return true
    }

    /**
     * The Yandex sign-in service: answers the sign-in the top activity started through the auth SDK stand-in (its
     * ACTION_LOGIN intent), once it has (up to 20 s): `token T` signs in with that token, `fail TEXT` fails, else a cancel.
     */
    fun yandexSignIn(outcome: String, value: String) {
        val deadline = System.currentTimeMillis() + 20000
        while (shadowOf(current).peekNextStartedActivityForResult()?.intent?.action != YandexAuthSdk.ACTION_LOGIN) {
            check(System.currentTimeMillis() < deadline) { "no sign-in started" }
            Thread.sleep(20)
            idle()
        }
        val started = shadowOf(current).nextStartedActivityForResult
        val data = when (outcome) {
            "token" -> Intent().putExtra(YandexAuthSdk.EXTRA_TOKEN, value)
            "fail" -> Intent().putExtra(YandexAuthSdk.EXTRA_ERROR, value)
            else -> null
        }
        shadowOf(current).receiveResult(started.intent, if (data != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        idle()
    }

    /** The dialogs showing (topmost first), then the top activity. */
    private fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } +
            current.window.decorView

    fun push(data: Map<String, String>) = messagingService().onMessageReceived(
        RemoteMessage.Builder("host@fcm.googleapis.com").setData(data).build()
    ).also { idle() }

    fun newToken(token: String) = messagingService().onNewToken(token).also { idle() }

    fun newIntent(intent: Intent) {
        controller.newIntent(intent)
        idle()
    }

    fun query(database: String, sql: String): List<List<String?>> =
        SQLiteDatabase.openDatabase(application.getDatabasePath(database).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
            }
        }

    fun screen() {
        fun print(view: View, depth: Int) {
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            if (view.visibility == View.VISIBLE) out.println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
            if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
        windows().reversed().forEach { print(it, 0) }
    }

    private fun messagingService(): FirebaseMessagingService {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        val info = application.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create().get() as FirebaseMessagingService
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Runs what is due on the main thread. An activity of this app started for a result is then run on top, and
     * one that finished goes away with its result delivered to the activity under it.
     */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        runDue(looper)
        if (!::controller.isInitialized) return
        while (true) {
            val started = shadowOf(current).peekNextStartedActivityForResult()
            if (answerScript()) {
                // the page's value went to the web view's callback
            } else if (started != null && started.intent.component?.packageName == application.packageName) {
                shadowOf(current).nextStartedActivityForResult
                @Suppress("UNCHECKED_CAST")
                val activityClass = Class.forName(started.intent.component!!.className) as Class<Activity>
                opened += Robolectric.buildActivity(activityClass, started.intent).setup() to started.intent
            } else if (opened.isNotEmpty() && current.isFinishing) {
                val (finished, intent) = opened.removeAt(opened.lastIndex)
                val result = shadowOf(finished.get())
                finished.pause().stop().destroy()
                shadowOf(current).receiveResult(intent, result.resultCode, result.resultIntent)
            } else {
                break
            }
            runDue(looper)
        }
    }

    /**
     * Runs the main thread's due tasks, as `idle()` does, but at most [MAX_TASKS] of them: an endless animation
     * (a loader waiting for a page or a user) posts a frame after each frame, and Robolectric moves the clock on for
     * each, so `idle()` would never return.
     */
    private fun runDue(looper: org.robolectric.shadows.ShadowLooper) {
        var budget = MAX_TASKS
        while (!looper.isIdle && budget-- > 0) looper.runOneTask()
    }

    private companion object {
        const val MAX_TASKS = 2000
    }

    /** Runs one script line; see README for the commands. */
    fun run(line: String) {
        val command = line.substringBefore(' ').trim()
        val rest = line.substringAfter(' ', "").trim()
        if (command.isEmpty() || command.startsWith("#")) return
        out.println("> $line")
        when (command) {
            "referrer" -> PlayStore.install(application, rest)
            "start" -> start()
            "answer" -> answer(rest.substringBefore(' '), parseValue(rest.substringAfter(' ')))
            "send" -> send(rest.substringBefore(' '), parseValue(rest.substringAfter(' ', "null")))
            "view" -> showView(rest.substringBefore(' '), parseValue(rest.substringAfter(' ', "null")))
            "tap" -> tap(rest)
            "wait" -> waitFor(rest)
            "type" -> type(rest.substringBefore(' '), rest.substringAfter(' '))
            "back" -> back()
            "page" -> page(rest.split(' ').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') })
            "push" -> push(rest.split(Regex("\\s+(?=\\w+=)")).associate { it.substringBefore('=') to it.substringAfter('=') })
            "token" -> newToken(rest)
            "intent" -> newIntent(Intent(rest.substringBefore(' ')).apply { rest.substringAfter(' ', "").takeIf { it.isNotEmpty() }?.let { data = Uri.parse(it) } })
            "sql" -> query(rest.substringBefore(' '), rest.substringAfter(' ')).forEach { out.println("  " + it.joinToString(" | ")) }
            "screen" -> screen()
            "vkid" -> VKID.nextResult = rest.substringAfter(' ', "").let { when (rest.substringBefore(' ')) { "token" -> AccessToken(it); "cancel" -> VKIDAuthFail.Canceled(it); else -> VKIDAuthFail(it) } }
            "tracker" -> backend.TrackerBackend.await(rest.toInt())
            "yandexauth" -> yandexSignIn(rest.substringBefore(' '), rest.substringAfter(' ', ""))
            "pay3ds" -> backend.PayBackend.threeDs = rest == "on"
            "order" -> rest.split(' ').let { parts ->
                val (plain, options) = parts.drop(1).partition { '=' !in it }
                val option = options.associate { it.substringBefore('=') to it.substringAfter('=').split(',') }
                backend.PayBackend.registerOrder(parts[0], plain[0], plain.getOrElse(1) { "RUB" }, option["methods"] ?: listOf("CARD"),
                    option["items"].orEmpty().map { it.split(':').let { (title, count, total) -> backend.PayBackend.Item(title, count, total) } },
                    option["billing"].orEmpty())
            }
            else -> error("unknown command '$command'")
        }
    }
}
