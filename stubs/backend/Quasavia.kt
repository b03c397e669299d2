// Stand-in for the payment gateway of ru.quasavia.sdk (QuasaviaApi; not reachable here), under /quasavia/. It is a
// billing stand-in: every payment is declined (status Failed with `reasonCode`); only test code may set `paid`.
// POST payments/{mirpay,sberpay,sbp,tpay} with the payment configuration as JSON answers a transaction whose
// description names the sum asked for.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.atomic.AtomicLong

object Quasavia : HttpHandler {
    /** Test code only: payments succeed. */
    @Volatile
    var paid = false

    /** The reason code of a declined payment (test code may change it). */
    @Volatile
    var reasonCode = 5051

    private val methods = setOf("mirpay", "sberpay", "sbp", "tpay")
    private val lastId = AtomicLong(1000)

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/quasavia/")
        if (exchange.requestMethod != "POST" || path.substringBefore('/') != "payments" ||
            path.substringAfter('/') !in methods
        ) return exchange.answer(404, "")
        val data = JsonParser.parseString(exchange.body()).asJsonObject.getAsJsonObject("paymentData")
        val sum = "${data["amount"].asString} ${data["currency"].asString}"
        val transaction = JsonObject().apply {
            addProperty("transactionId", lastId.incrementAndGet())
            addProperty("status", if (paid) "Succeeded" else "Failed")
            addProperty("reasonCode", if (paid) 0 else reasonCode)
            addProperty("description", if (paid) "Оплачено: $sum" else "Платёж на $sum отклонён банком")
        }
        exchange.answer(200, transaction.toString())
    }
}
