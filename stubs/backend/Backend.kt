// Stand-in for the outside servers that the SDKs call (payment, installment, log, time, tracker and gateway
// backends; none can be had here): one small HTTP server on 127.0.0.1, on a free port, with a handler per service
// under /<service>/. Starting it points each service's base URL setting, the system property "<service>.url", at
// it; the code reads that setting where it picks its URL, with the original host as the default.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object Backend {
    /** The handler of each service, by the name its URL setting carries. */
    private val services: Map<String, HttpHandler> = mapOf(
        "quasavia" to Quasavia,
        "tracker" to TrackerBackend,
        "sage" to Sage,
        "time" to Time,
        "pay" to PayBackend,
        "trust" to TrustBackend,
        "mobpayment" to MobPaymentBackend,
        "cdn" to DolyameCdn,
        "bnpl" to Bnpl,
        "auth" to DolyameAuth,
    )

    private var server: HttpServer? = null

    /**
     * Starts the server once; every call points the settings at it again (a test class under another Robolectric
     * config runs in a sandbox of its own, with its own server, and the settings are the JVM's).
     */
    @Synchronized
    fun start() {
        val started = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            services.forEach { (name, handler) -> createContext("/$name/", handler) }
            start()
        }
        services.keys.forEach { System.setProperty("$it.url", "http://127.0.0.1:${started.address.port}/$it/") }
        server = started
    }
}

/** The request body as text. */
fun HttpExchange.body(): String = requestBody.readBytes().toString(Charsets.UTF_8)

/**
 * A bank's 3-DS page: a GET shows its form, which confirms or cancels; a POST of that form (its [body]) hands
 * [onPost] the action taken, "cancel" or "confirm".
 */
fun HttpExchange.threeDsPage(body: String, onPost: (String) -> Unit) {
    if (requestMethod == "POST") onPost(if ("action=cancel" in body) "cancel" else "confirm")
    answer(200, if (requestMethod == "POST") "<html><body>Done</body></html>" else
        "<html><body><form method=\"post\"><button name=\"action\" value=\"confirm\">Confirm</button>" +
            "<button name=\"action\" value=\"cancel\">Cancel</button></form></body></html>", "text/html")
}

/** Answers with a status and a body (JSON unless said otherwise). */
fun HttpExchange.answer(status: Int, body: String, contentType: String = "application/json") {
    val bytes = body.toByteArray()
    responseHeaders.set("Content-Type", contentType)
    sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
