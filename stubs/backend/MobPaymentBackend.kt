// Stand-in for the mobile payment service that com.yandex.pay's MobilePaymentGatewayImpl calls (base URL setting
// "mobpayment.url"; the code's own host stays the default): verify_binding answers a purchase token made from
// the binding id. Answers are not wrapped.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MobPaymentBackend : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.removePrefix("/mobpayment/") != "v1/verify_binding") return exchange.answer(404, "{}")
        if (exchange.requestHeaders.getFirst("X-Uid").isNullOrEmpty()) return exchange.answer(401, "{}")
        val bindingId = Json.parseToJsonElement(exchange.body()).jsonObject["binding_id"]!!.jsonPrimitive.content
        exchange.answer(200, """{"purchase_token":"purchase-$bindingId"}""")
    }
}
