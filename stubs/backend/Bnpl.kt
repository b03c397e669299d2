// Stand-in for the installment API of ru.tinkoff.dolyame (BnplApi and SdkApi, base URL setting "bnpl.url"; not
// reachable here), under /bnpl/. POST register-link registers a sign-in for the phone and code challenge with the
// sign-in stand-in and answers its link. GET userinfo and POST create need a Bearer token the sign-in stand-in
// issued (else 401). create checks the order (at least one rouble, the items' total equal to the amount, the
// prepaid part within it; else 422 with the error code the SDK reads) and answers a new bid whose link is its form
// page, GET form/{id}. The page carries the bid's stage in window.BNPL_PARAMS. An approval is an outcome of payment:
// the stand-in rejects every bid (stage "rejected"); only test code may set `approved` (stage "installment").
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

object Bnpl : HttpHandler {
    /** Test code only: bids are approved. */
    @Volatile
    var approved = false

    private val lastId = AtomicLong(7000)

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/bnpl/")
        val host = exchange.requestHeaders.getFirst("Host")
        if (path == "register-link") {
            val request = JsonParser.parseString(exchange.body()).asJsonObject
            val link = DolyameAuth.register(host, request["code_challenge"].asString, request["phone"].asString, request["client_id"].asString)
            return exchange.answer(200, JsonObject().apply { addProperty("link", link) }.toString())
        }
        if (path.startsWith("form/")) {
            val stage = if (approved) "installment" else "rejected"
            return exchange.answer(200, """<script>window.BNPL_PARAMS = {"stage":"$stage"};</script>""", "text/html")
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val phone = token?.let { DolyameAuth.phoneOf(it) } ?: return exchange.answer(401, "")
        when (path) {
            "userinfo" -> exchange.answer(200, """{"first_name":null,"client_limit":30000.0,"personal_info_update":false}""")
            "create" -> create(exchange, host, phone)
            else -> exchange.answer(404, "")
        }
    }

    private fun create(exchange: HttpExchange, host: String, phone: String) {
        val order = JsonParser.parseString(exchange.body()).asJsonObject.getAsJsonObject("order")
        val amount = order["amount"].asDouble
        val itemsTotal = order.getAsJsonArray("items").sumOf { it.asJsonObject.let { item -> item["price"].asDouble * item["quantity"].asInt } }
        val error = when {
            amount < 1 -> "LESS_THAN_RUBLE"
            abs(itemsTotal - amount) >= 0.01 -> "HAVE_ITEMS_DIFFERENCE"
            order["prepaid_amount"].asDouble > amount -> "HAVE_SUM_DIFFERENCE"
            else -> null
        }
        if (error != null) {
            return exchange.answer(422, """{"code":"INVALID_ORDER","errorDetailCode":"$error","message":"order ${order["id"].asString}: $error","details":{}}""")
        }
        val id = lastId.incrementAndGet()
        val bid = JsonObject().apply {
            addProperty("app_id", "$id")
            addProperty("stage", "new")
            addProperty("link", "http://$host/bnpl/form/$id")
            addProperty("publicKey", "stand-in-key")
            addProperty("terminal", "stand-in-terminal")
            addProperty("customerKey", phone)
        }
        exchange.answer(200, bid.toString())
    }
}
