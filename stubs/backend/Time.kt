// Stand-in for the time server that ru.tinkoff.core's logger syncs its clock with (not reachable here):
// GET time answers this machine's clock in the server's envelope.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

object Time : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET" || !exchange.requestURI.path.endsWith("/time")) return exchange.answer(404, "")
        exchange.answer(200, """{"resultCode":"OK","payload":{"milliseconds":${System.currentTimeMillis()}}}""")
    }
}
