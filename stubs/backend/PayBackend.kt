// Stand-in for the payment backend that com.yandex.pay's PayApiClient calls (base URL setting "pay.url"; the
// code's own host stays the default). A billing stand-in: every transaction ends FAILED with a reason code,
// unless test code marks it paid with setPaid; test code may also set that reason code (declineReason) and ask for a
// 3-DS challenge first (threeDs): the challenge is this stand-in's page 3ds/{id}, whose form confirms (the
// transaction goes on to its end) or cancels (FAILED, THREEDS_ERROR). Pay answers are wrapped as {data, code, status}; errors as
// {data: {message}, code, status}. The order behind a payment URL is the one the shop's server (the start's script or
// test code) registered for it (registerOrder), an unregistered URL is refused with 404. A token starting with
// "expired" is refused with 403. A signed-in user's cards are card *1111 (none for a token starting with "nocards")
// and the cards the Trust stand-in bound for that user's token; sync_user_card answers such a card. Contacts are kept
// per user. A contact whose e-mail or phone is malformed is refused with a CONTACT_VALIDATION_ERROR naming which.
// An order carries what the shop gave: the payment methods it allows (CARD alone unless it said otherwise), its items
// and the billing contact fields it requires. The split service's one plan for an order: four equal payments two
// weeks apart, the first now, no fee; the cents that don't divide go on the first payment. A transaction's split
// constructor is logged (tag pay). Cash-back: 5% of a RUB order of 3000 or more, rounded down to whole points, within
// a limit of 3000 points a calendar month of which none is spent; other orders get none.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

object PayBackend : HttpHandler {
    private class Transaction(val orderId: String, val threeDs: Boolean, var checks: Int = 0, var page: String? = null)

    private val transactions = ConcurrentHashMap<String, Transaction>()
    private val paid = ConcurrentHashMap.newKeySet<String>()
    private val userContacts = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val contactIds = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var settings: JsonElement = JsonObject(emptyMap())

    /** Test code only: the reason code a declined transaction ends with. */
    @Volatile var declineReason = "NOT_ENOUGH_FUNDS"

    /** An item of a shop's order: its name, count and total. */
    class Item(val title: String, val count: String, val total: String)

    private class Order(val total: String, val currency: String, val methods: List<String>, val items: List<Item>, val billing: List<String>)
    private val orders = ConcurrentHashMap<String, Order>()

    /**
     * The shop's server: it created the order behind [paymentUrl], with its total, currency, payment methods, items and
     * the billing contact fields ("email", "phone") it requires.
     */
    fun registerOrder(
        paymentUrl: String, total: String, currency: String = "RUB", methods: List<String> = listOf("CARD"),
        items: List<Item> = emptyList(), billing: List<String> = emptyList(),
    ) {
        orders[paymentUrl] = Order(total, currency, methods, items, billing)
    }

    /** Test code only: new transactions ask for 3-DS before their end. */
    @Volatile var threeDs = false

    /** Test code only: the transaction ends CHARGED instead of FAILED. */
    fun setPaid(transactionId: String) {
        paid.add(transactionId)
    }

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/pay/")
        val method = exchange.requestMethod
        val body = exchange.body()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("OAuth ")
        if (token != null && token.startsWith("expired")) return exchange.error(403, "BAD_REQUEST")
        val uid = token?.let { "uid-" + it.hashCode().toUInt() } ?: "anonymous"
        // Cards carry the account number the uid string is made of.
        val uidNumber = token?.hashCode()?.toUInt() ?: 0u
        // Each user's own contacts.
        val contacts = userContacts.getOrPut(uid) { java.util.Collections.synchronizedMap(LinkedHashMap()) }
        val data: JsonElement = when {
            path == "web-api/mobile/v1/user_info" ->
                buildJsonObject { put("name", "Test User"); put("uid", uid); put("has_phone", true) }
            path == "api/mobile/v1/user_cards" -> {
                val first = if (token?.startsWith("nocards") == true) emptyMap() else mapOf("1111" to TrustBackend.Card("1111", "MIR", 12, 2030, ""))
                val cards = (first + TrustBackend.cards(token.orEmpty())).map { (id, card) ->
                    """{"id":"card-x$id","uid":$uidNumber,"trust_card_id":"card-x$id","issuer_bank":"TESTBANK",""" +
                        """"last4":"${card.last4}","card_network":"${card.network}","allowed_auth_methods":["CLOUD_TOKEN"],""" +
                        """"expiration_date":{"month":${card.month},"year":${card.year}}}"""
                }
                Json.parseToJsonElement("""{"cards":${cards.joinToString(",", "[", "]")}}""")
            }
            path == "web-api/mobile/v3/bank_logos" -> JsonObject(emptyMap())
            path == "api/mobile/v1/user_settings" -> {
                if (method == "PUT") settings = Json.parseToJsonElement(body)
                buildJsonObject { put("user_settings", settings) }
            }
            path == "api/v1/contacts" && method == "GET" -> buildJsonObject { put("results", JsonArray(synchronized(contacts) { contacts.values.toList() })) }
            path.startsWith("api/v1/contacts") && method != "GET" && method != "DELETE" && invalidContact(body) != null ->
                return exchange.contactError(invalidContact(body)!!)
            path == "api/v1/contacts" && method == "POST" -> {
                val id = "contact-${contactIds.incrementAndGet()}"
                val contact = JsonObject(Json.parseToJsonElement(body).jsonObject + mapOf("id" to JsonPrimitive(id), "owner_service" to JsonPrimitive("pay")))
                contacts[id] = contact
                buildJsonObject { put("contact", contact) }
            }
            path.startsWith("api/v1/contacts/") -> {
                val id = path.removePrefix("api/v1/contacts/")
                if (contacts[id] == null) return exchange.error(400, "BAD_REQUEST")
                if (method == "DELETE") contacts.remove(id) else contacts[id] = Json.parseToJsonElement(body).jsonObject
                buildJsonObject { put("contact", contacts[id] ?: JsonObject(emptyMap())) }
            }
            path == "api/v1/orders/render" -> {
                val request = Json.parseToJsonElement(body).jsonObject
                buildJsonObject {
                    // The rendered cart carries its total: the sum of its items' totals.
                    val cart = request["cart"]!!.jsonObject
                    val total = cart["items"]!!.jsonArray.sumOf { it.jsonObject["total"]?.jsonPrimitive?.contentOrNull?.toBigDecimal() ?: java.math.BigDecimal.ZERO }
                    val rendered = JsonObject(cart + ("total" to buildJsonObject { put("amount", total.toPlainString()) }))
                    put("order", buildJsonObject { put("currency_code", request["currency_code"]!!); put("cart", rendered) })
                }
            }
            path == "api/v1/orders/create" -> {
                val request = Json.parseToJsonElement(body).jsonObject
                val orderId = "order-${request.hashCode().toUInt()}"
                buildJsonObject {
                    put("order", buildJsonObject {
                        put("order_id", orderId); put("checkout_order_id", "checkout-$orderId")
                        put("cart", request["cart"]!!); put("currency_code", request["currency_code"]!!)
                    })
                }
            }
            path.matches(Regex("api/v1/orders/[^/]+/session-bindings")) -> JsonObject(emptyMap())
            path.matches(Regex("api/v1/orders/[^/]+/transactions")) -> {
                val orderId = path.split("/")[3]
                val id = "trx-${transactions.size + 1}-$orderId"
                transactions[id] = Transaction(orderId, threeDs)
                Json.parseToJsonElement(body).jsonObject["split_constructor"]?.jsonPrimitive?.contentOrNull
                    ?.let { android.util.Log.i("pay", "transaction $id: split $it") }
                buildJsonObject { put("transaction", trx(id, 1, "NEW")) }
            }
            path.startsWith("api/v1/transactions/") -> {
                val id = path.removePrefix("api/v1/transactions/")
                val transaction = transactions[id] ?: return exchange.error(400, "ORDER_EXPIRED_ERROR")
                // The first check repeats the state the start gave; the next one is final.
                transaction.checks++
                buildJsonObject {
                    put("transaction", when {
                        transaction.checks < 2 -> trx(id, 1, "NEW")
                        transaction.threeDs && transaction.page == null ->
                            trx(id, 2, "THREEDS_CHALLENGE", actionUrl = System.getProperty("pay.url") + "3ds/$id")
                        transaction.page == "cancel" -> trx(id, 3, "FAILED", "THREEDS_ERROR")
                        id in paid -> trx(id, 3, "CHARGED")
                        else -> trx(id, 3, "FAILED", declineReason)
                    })
                }
            }
            path.startsWith("3ds/") -> {
                val transaction = transactions[path.removePrefix("3ds/")] ?: return exchange.answer(404, "", "text/html")
                return exchange.threeDsPage(body) { transaction.page = it }
            }
            path == "api/v1/cashback" -> cashback(Json.parseToJsonElement(body).jsonObject["checkout_sheet"]!!.jsonObject)
            path == "api/v1/button-cashback" -> buildJsonObject { put("category", "0") }
            path == "api/v1/split/plans" -> splitPlans(Json.parseToJsonElement(body).jsonObject)
            path.matches(Regex("api/v1/merchants/[^/]+/data")) -> {
                val merchantId = path.split("/")[3]
                buildJsonObject { put("split_merchant_id", "split-$merchantId"); put("name", "Merchant $merchantId") }
            }
            path.matches(Regex("api/v1/merchants/[^/]+/public_data")) -> Json.parseToJsonElement("""{"availablePaymentMethods":["CARD"]}""")
            path == "api/v1/orders/meta/by-payment-url" -> {
                val url = exchange.query("payment_url") ?: return exchange.error(400, "BAD_REQUEST")
                buildJsonObject {
                    put("merchant_id", "merchant-${url.hashCode().toUInt()}"); put("full_payment_url", url)
                    put("order_token", "token-${url.hashCode().toUInt()}")
                }
            }
            path == "api/v1/orders/by-payment-url" -> {
                val url = exchange.query("payment_url") ?: return exchange.error(400, "BAD_REQUEST")
                val order = orders[url] ?: return exchange.error(404, "ORDER_NOT_FOUND")
                val orderId = "order-${url.hashCode().toUInt()}"
                val items = order.items.mapIndexed { i, item ->
                    buildJsonObject {
                        put("product_id", "item-${i + 1}"); put("title", item.title); put("total", item.total)
                        put("quantity", buildJsonObject { put("count", item.count) })
                    }
                }
                buildJsonObject {
                    put("order", buildJsonObject {
                        put("available_payment_methods", JsonArray(order.methods.map { JsonPrimitive(it) }))
                        put("order_id", orderId); put("checkout_order_id", "checkout-$orderId"); put("currency_code", order.currency)
                        put("cart", buildJsonObject { put("items", JsonArray(items)); put("total", buildJsonObject { put("amount", order.total) }) })
                        if (order.billing.isNotEmpty()) put("required_fields", buildJsonObject {
                            put("billing_contact", buildJsonObject { order.billing.forEach { put(it, true) } })
                        })
                    })
                }
            }
            path == "api/mobile/v1/sync_user_card" -> {
                val id = Json.parseToJsonElement(body).jsonObject["card_id"]!!.jsonPrimitive.content
                val card = TrustBackend.card(id.removePrefix("card-x"))?.takeIf { it.owner == token } ?: return exchange.error(404, "CARD_NOT_FOUND")
                Json.parseToJsonElement(
                    """{"id":"$id","uid":$uidNumber,"issuer_bank":"TESTBANK","last4":"${card.last4}","card_network":"${card.network}",""" +
                        """"allowed_auth_methods":["PAN_ONLY"],"expiration_date":{"month":${card.month},"year":${card.year}}}"""
                )
            }
            else -> return exchange.error(404, "BAD_REQUEST")
        }
        exchange.answer(200, buildJsonObject { put("data", data); put("code", 200); put("status", "success") }.toString())
    }

    private val dateTime = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /** The cash-back for the checkout sheet's total: 5% of a RUB order of 3000 or more, in whole points, with this month's limit. */
    private fun cashback(sheet: JsonObject): JsonObject {
        val total = sheet["cart_total"]?.jsonPrimitive?.contentOrNull?.toBigDecimal() ?: java.math.BigDecimal.ZERO
        val currency = sheet["currency_code"]!!.jsonPrimitive.content
        val amount = if (currency == "RUB" && total >= java.math.BigDecimal(3000)) total.toLong() * 5 / 100 else 0
        val month = java.time.YearMonth.now()
        return buildJsonObject {
            put("cashback", buildJsonObject {
                put("amount", amount.toString()); put("category", "5"); put("yabank_amount", "0"); put("total_cashback_amount", amount.toString())
                if (amount > 0) put("cashback_limits", buildJsonObject {
                    put("period_start", month.atDay(1).atStartOfDay().format(dateTime))
                    put("period_end", month.atEndOfMonth().atTime(23, 59, 59).format(dateTime))
                    put("spending_limit", "3000"); put("spent", "0"); put("currency", currency)
                })
            })
        }
    }

    /** The split service's plan for the request's amount: four payments two weeks apart, the remainder on the first. */
    private fun splitPlans(request: JsonObject): JsonObject {
        val total = request["order_amount"]!!.jsonPrimitive.content.toBigDecimal().setScale(2)
        val cents = total.unscaledValue().toLong()
        val amounts = List(4) { java.math.BigDecimal.valueOf(cents / 4 + if (it == 0) cents % 4 else 0, 2).toPlainString() }
        val now = java.time.LocalDateTime.now()
        val colors = buildJsonObject { listOf("coming", "expected", "failed", "paid").forEach { put(it, "#000000") } }
        val constructor = "split-4x2w"
        val plan = buildJsonObject {
            put("id", "plan-4x2w"); put("sum", total.toPlainString()); put("product_type", "split")
            put("visual_properties", buildJsonObject {
                put("account_colors", colors); put("checkout_colors", colors)
                put("next_dates_description", "every two weeks"); put("next_payments_description", "3 × ${amounts[1]}")
                put("title", "4 payments"); put("short_title", "× 4")
            })
            put("annotation", buildJsonObject {
                put("fee", "0.00"); put("loan", (total - amounts[0].toBigDecimal()).toPlainString()); put("payment", amounts[0])
            })
            put("constructor", constructor)
            put("payments", JsonArray(amounts.mapIndexed { i, amount ->
                buildJsonObject {
                    put("amount", amount); put("datetime", now.plusWeeks(2L * i).format(dateTime))
                    put("status", if (i == 0) "coming" else "expected")
                }
            }))
        }
        return buildJsonObject { put("default_plan", constructor); put("plans", JsonArray(listOf(plan))) }
    }

    private fun HttpExchange.query(name: String): String? = requestURI.rawQuery?.split("&")
        ?.map { it.split("=", limit = 2) }?.firstOrNull { it[0] == name }?.getOrNull(1)
        ?.let { java.net.URLDecoder.decode(it, "UTF-8") }

    private fun trx(id: String, version: Int, status: String, reason: String? = null, actionUrl: String? = null) = buildJsonObject {
        put("version", version); put("status", status); put("transaction_id", id)
        if (reason != null) put("reason_code", reason)
        if (actionUrl != null) put("action_url", actionUrl)
    }

    // An e-mail's parts (RFC 5322's dot-atom before the @, host name labels after it).
    private const val atom = "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+"
    private const val label = "[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?"

    /** The backend's check of a contact's e-mail and phone: the response status of the first one that is malformed. */
    private fun invalidContact(body: String): String? {
        val request = Json.parseToJsonElement(body).jsonObject
        val contact = (request["contact"] ?: request).jsonObject
        val email = contact["email"]?.jsonPrimitive?.contentOrNull
        val phone = contact["phone_number"]?.jsonPrimitive?.contentOrNull
        return when {
            email != null && !Regex("$atom(\\.$atom)*@$label(\\.$label)+").matches(email) -> "mail_validation_error"
            phone != null && phone.filter(Char::isDigit).length !in 11..12 -> "phone_validation_error"
            else -> null
        }
    }

    private fun HttpExchange.contactError(status: String) = answer(400, buildJsonObject {
        put("data", buildJsonObject {
            put("message", "CONTACT_VALIDATION_ERROR"); put("params", buildJsonObject { put("response_status", status) })
        })
        put("code", 400); put("status", "fail")
    }.toString())

    private fun HttpExchange.error(code: Int, message: String) =
        answer(code, buildJsonObject { put("data", buildJsonObject { put("message", message) }); put("code", code); put("status", "fail") }.toString())
}
