// Stand-in for the Trust card-binding service that com.yandex.pay's TrustApiClient calls (base URL setting
// "trust.url"; the code's own host stays the default). A billing stand-in: a new binding is made, but its check
// answers 3-DS waiting once and then "failed"; no card is ever bound. Answers are not wrapped.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.ConcurrentHashMap

object TrustBackend : HttpHandler {
    private val checks = ConcurrentHashMap<String, Int>()

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("X-Oauth-Token").isNullOrEmpty()) return exchange.answer(401, "{}")
        val body = exchange.body()
        when (exchange.requestURI.path.removePrefix("/trust/")) {
            "api/bindings/v2.0/bindings" ->
                exchange.answer(200, """{"binding":{"id":"binding-${body.hashCode().toUInt()}"}}""")
            "api/check_payment" -> {
                val token = Json.parseToJsonElement(body).jsonObject["purchase_token"]!!.jsonPrimitive.content
                val count = checks.merge(token, 1, Int::plus)!!
                exchange.answer(200, if (count < 2) {
                    """{"status":"wait_for_notification","redirect_3ds_url":"https://3ds.example/$token"}"""
                } else {
                    """{"status":"failed","status_3ds":"failed"}"""
                })
            }
            else -> exchange.answer(404, "{}")
        }
    }
}
