// Stand-in for the sign-in service of the installment SDK (ru.tinkoff.dolyame's AuthApi, base URL setting
// "auth.url"; not reachable here), under /auth/. The installment API registers a sign-in link for a phone and a PKCE
// code challenge (`register`); the link's page sets the SSO_SESSION cookie and asks for the SMS code sent to the
// phone (logged, tag `auth`: the phone's last four digits); the code posted to it redirects to the SDK's callback
// bnplsdk://auth/callback with an authorization code, or with an error for a wrong SMS code.
// POST auth/token: grant_type authorization_code (the code, the SSO_SESSION cookie, the client id and a verifier
// whose SHA-256 is the challenge) or refresh_token (a refresh token it issued) answers new tokens; anything else is
// a 400 SSO error (a refresh token it doesn't know needs a new sign-in). POST auth/logout ends the id token's
// session. The installment API asks it whose an access token is (`phoneOf`).
package backend

import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object DolyameAuth : HttpHandler {
    private class Registration(val challenge: String, val phone: String, val clientId: String) {
        val ssoSession = UUID.randomUUID().toString()
        var code: String? = null
    }

    private class Session(val phone: String, val clientId: String, val ssoId: String)

    private val registrations = ConcurrentHashMap<String, Registration>()
    private val refreshTokens = ConcurrentHashMap<String, Session>()
    private val accessTokens = ConcurrentHashMap<String, Session>()

    /** Registers a sign-in for the phone; answers the link of its page. */
    fun register(host: String, challenge: String, phone: String, clientId: String): String {
        val id = UUID.randomUUID().toString()
        registrations[id] = Registration(challenge, phone, clientId)
        return "http://$host/auth/authorize?session=$id"
    }

    /** The phone an access token was issued for, or null. */
    fun phoneOf(accessToken: String): String? = accessTokens[accessToken]?.phone

    override fun handle(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery.orEmpty())
        val fields = form(exchange.body())
        when (exchange.requestURI.path.removePrefix("/auth/")) {
            "authorize" -> authorize(exchange, registrations[query["session"]] ?: return exchange.answer(404, ""), fields)
            "token" -> token(exchange, fields)
            "logout" -> {
                val ssoId = decodePayload(query["id_token_hint"].orEmpty())?.get("sub")?.asString
                accessTokens.values.removeIf { it.ssoId == ssoId }
                refreshTokens.values.removeIf { it.ssoId == ssoId }
                exchange.answer(200, "")
            }
            else -> exchange.answer(404, "")
        }
    }

    private fun authorize(exchange: HttpExchange, registration: Registration, fields: Map<String, String>) {
        val smsCode = registration.phone.takeLast(4)
        if (exchange.requestMethod == "GET") {
            Log.i("auth", "SMS code $smsCode sent to ${registration.phone}")
            exchange.responseHeaders.add("Set-Cookie", "SSO_SESSION=${registration.ssoSession}; Path=/")
            return exchange.answer(200, """<form method="post">Код из SMS на ${registration.phone}: <input name="otp"></form>""", "text/html")
        }
        val location = if (fields["otp"] == smsCode) {
            "bnplsdk://auth/callback?code=" + UUID.randomUUID().toString().also { registration.code = it }
        } else {
            "bnplsdk://auth/callback?error=invalid_otp&error_description=wrong+SMS+code"
        }
        exchange.responseHeaders.set("Location", location)
        exchange.answer(302, "")
    }

    private fun token(exchange: HttpExchange, fields: Map<String, String>) {
        val clientId = fields["client_id"]
        if (exchange.requestHeaders.getFirst("Authorization") != "Basic " + Base64.getEncoder().encodeToString("$clientId:".toByteArray())) {
            return exchange.ssoError(401, "invalid_client", false)
        }
        val session = when (fields["grant_type"]) {
            "authorization_code" -> {
                val cookie = exchange.requestHeaders.getFirst("Cookie").orEmpty().substringAfter("SSO_SESSION=")
                val registration = registrations.values.firstOrNull { it.code != null && it.code == fields["code"] }
                    ?: return exchange.ssoError(400, "invalid_grant", false)
                val verifier = fields["code_verifier"].orEmpty().toByteArray()
                val challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier))
                if (challenge != registration.challenge || cookie != registration.ssoSession || clientId != registration.clientId ||
                    fields["redirect_uri"] != "bnplsdk://auth/callback"
                ) return exchange.ssoError(400, "invalid_grant", false)
                registrations.values.remove(registration)
                Session(registration.phone, registration.clientId, "sso-" + registration.phone.filter { it.isDigit() })
            }
            "refresh_token" -> refreshTokens.remove(fields["refresh_token"])?.takeIf { it.clientId == clientId }
                ?: return exchange.ssoError(400, "invalid_grant", true)
            else -> return exchange.ssoError(400, "unsupported_grant_type", false)
        }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = session
        refreshTokens[refresh] = session
        val payload = Base64.getUrlEncoder().encodeToString("""{"sub":"${session.ssoId}"}""".toByteArray())
        val tokens = JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
            addProperty("id_token", "eyJhbGciOiJub25lIn0.$payload.stand-in")
            addProperty("expires_in", 3600)
        }
        exchange.answer(200, tokens.toString())
    }

    private fun decodePayload(jwt: String): JsonObject? = runCatching {
        JsonParser.parseString(String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))).asJsonObject
    }.getOrNull()

    /** An SSO error body: every key present, as the SDK reads it. */
    private fun HttpExchange.ssoError(status: Int, error: String, needNewAuth: Boolean) = answer(
        status,
        """{"error":"$error","error_message":null,"error_description":"$error","error_uri":null,""" +
            """"need_new_auth":$needNewAuth,"attempts_left":null}""",
    )

    private fun form(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}
