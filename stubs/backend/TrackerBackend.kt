// Stand-in for the tracker's server (ru.talnozo.tracker, POST cnt/v2/ with form-encoded event fields): keeps every
// event it receives, with the Cookie the request carried, for a run or test to read; logs it (tag "tracker"); gives a
// request that carries no cookie a visitor cookie, which the tracker sends back on its later requests.
package backend

import android.util.Log
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder

object TrackerBackend : HttpHandler {
    /** One received event: its form fields and the Cookie header it came with. */
    data class Received(val fields: Map<String, String>, val cookie: String?)

    val received: MutableList<Received> = java.util.Collections.synchronizedList(mutableListOf())

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith("/cnt/v2/")) {
            return exchange.answer(404, "{}")
        }
        val fields = exchange.body().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val cookie = exchange.requestHeaders.getFirst("Cookie")
        Log.i("tracker", "received ${fields["event_type"]}/${fields["event_name"]} cookie=$cookie $fields")
        if (cookie == null) exchange.responseHeaders.add("Set-Cookie", "visitor=v${received.size + 1}; Path=/")
        received += Received(fields, cookie)
        exchange.answer(200, "{}")
    }

    /** Waits (up to 10 s) until `count` received events match, and returns those that do. */
    fun await(count: Int = 1, match: (Received) -> Boolean = { true }): List<Received> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val matching = synchronized(received) { received.filter(match) }
            if (matching.size >= count || System.currentTimeMillis() > end) return matching
            Thread.sleep(20)
        }
    }
}
