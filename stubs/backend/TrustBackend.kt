// Stand-in for the Trust card-binding service that com.yandex.pay's TrustApiClient calls (base URL setting
// "trust.url"; the code's own host stays the default). A new binding decrypts the card data it is sent with the
// stand-in's private key (trust_bindings_key.der beside this file; its public half is the SDK's res/raw
// yandexpay_bindings_key_*) and keeps the card's last four digits, network and expiry. Its check (by the purchase token
// that MobPaymentBackend makes from the binding id) asks for 3-DS on this stand-in's page 3ds/{token} until that
// page's form is posted. A billing stand-in: then the binding is refused (400), unless test code sets [bound] and the
// page confirmed: then the card is bound to the user whose token asked for the binding, and the pay stand-in answers
// it among that user's cards and to sync_user_card. Answers are not wrapped.
package backend

import android.util.Base64
import android.util.Log
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher

object TrustBackend : HttpHandler {
    class Card(val last4: String, val network: String, val month: Int, val year: Int, val owner: String)

    private val bindings = ConcurrentHashMap<String, Card>()
    private val pages = ConcurrentHashMap<String, String>()
    private val privateKey by lazy {
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(javaClass.getResourceAsStream("trust_bindings_key.der")!!.readBytes()))
    }

    /** Test code only: a binding whose 3-DS page confirms is bound instead of refused. */
    @Volatile var bound = false

    /** The bound card with that id (the binding's), as sync_user_card answers it. */
    fun card(id: String): Card? = bindings[id]?.takeIf { bound }

    /** The bound cards of the user with that token, by binding id. */
    fun cards(owner: String): Map<String, Card> = bindings.filterValues { bound && it.owner == owner }.toSortedMap()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/trust/")
        if (path.startsWith("3ds/")) return exchange.threeDsPage(exchange.body()) { pages[path.removePrefix("3ds/")] = it }
        val owner = exchange.requestHeaders.getFirst("X-Oauth-Token")
        if (owner.isNullOrEmpty()) return exchange.answer(401, "{}")
        val body = Json.parseToJsonElement(exchange.body()).jsonObject
        when (path) {
            "api/bindings/v2.0/bindings" -> {
                val hash = if (body["hash_algo"]!!.jsonPrimitive.content == "SHA256") "SHA-256" else "SHA-1"
                val card = runCatching {
                    Cipher.getInstance("RSA/ECB/OAEPWith${hash}AndMGF1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }
                        .doFinal(Base64.decode(body["card_data_encrypted"]!!.jsonPrimitive.content, Base64.NO_WRAP))
                        .let { Json.parseToJsonElement(it.toString(Charsets.UTF_8)).jsonObject.mapValues { (_, v) -> v.jsonPrimitive.content } }
                }.getOrNull() ?: return exchange.answer(400, """{"status":"error","status_desc":"card data not readable"}""")
                val number = card["card_number"]!!
                val id = "binding-${bindings.size + 1}"
                bindings[id] = Card(number.takeLast(4), network(number), card["expiration_month"]!!.toInt(), 2000 + card["expiration_year"]!!.toInt() % 100, owner)
                Log.i("trust", "binding $id: card ${bindings[id]!!.network} *${number.takeLast(4)}")
                exchange.answer(200, """{"binding":{"id":"$id"}}""")
            }
            "api/check_payment" -> {
                val token = body["purchase_token"]!!.jsonPrimitive.content
                val id = token.removePrefix("purchase-")
                when (pages[token]) {
                    null -> exchange.answer(200,
                        """{"status":"wait_for_notification","redirect_3ds_url":"${System.getProperty("trust.url")}3ds/$token"}""")
                    "confirm" -> if (card(id) != null) {
                        exchange.answer(200, """{"status":"success","status_3ds":"success","card_id":"$id"}""")
                    } else {
                        exchange.answer(400, """{"status":"error","status_3ds":"success","status_desc":"binding refused"}""")
                    }
                    else -> exchange.answer(400, """{"status":"error","status_3ds":"failed","status_desc":"3-DS cancelled"}""")
                }
            }
            else -> exchange.answer(404, "{}")
        }
    }

    /** The card's network from its first digits. */
    private fun network(number: String) = when {
        number.startsWith("2") -> "MIR"
        number.startsWith("4") -> "VISA"
        number.startsWith("5") -> "MASTERCARD"
        number.startsWith("34") || number.startsWith("37") -> "AMEX"
        else -> "UNKNOWN"
    }
}
