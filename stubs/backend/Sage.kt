// Stand-in for the log server that ru.tinkoff.core's logger reports to (Sage, not reachable here):
// POST front-logs/v2/logs with a JSON list of entries, gzip-compressed (Content-Encoding: gzip) or plain. An entry
// needs a non-empty message and tag: when some lack one, the answer is 207 with their indices and the others are
// taken; otherwise 200. Taken entries are logged (tag Sage) and kept in `received`.
package backend

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

object Sage : HttpHandler {
    val received: MutableList<JsonObject> = CopyOnWriteArrayList()

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith("/front-logs/v2/logs")) {
            return exchange.answer(404, "")
        }
        val bytes = exchange.requestBody.readBytes()
        val gzipped = exchange.requestHeaders.getFirst("Content-Encoding") == "gzip"
        val text = (if (gzipped) GZIPInputStream(bytes.inputStream()).readBytes() else bytes).toString(Charsets.UTF_8)
        val entries = JsonParser.parseString(text).asJsonArray.map { it.asJsonObject }
        val rejected = entries.indices.filter { i ->
            listOf("message", "tag").any { entries[i].get(it)?.asString.isNullOrEmpty() }
        }
        entries.filterIndexed { i, _ -> i !in rejected }.forEach {
            received.add(it)
            Log.i("Sage", "${it.get("level").asString} [${it.get("tag").asString}] ${it.get("message").asString} ${it.get("params") ?: ""}")
        }
        if (rejected.isEmpty()) exchange.answer(200, "{}") else exchange.answer(207, """{"indices":$rejected}""")
    }
}
