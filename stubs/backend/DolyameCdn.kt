// Stand-in for the CDN that serves the installment SDK's partner configs (ru.tinkoff.dolyame's CdnApi, base URL
// setting "cdn.url"; not reachable here), under /cdn/. GET config/{partnerId} answers that partner's config: its
// store name and client ids are made from the partner id, the rest are the SDK's usual values. Test code may set
// `down` to make it answer 503.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

object DolyameCdn : HttpHandler {
    /** Test code only: the CDN fails every request. */
    @Volatile
    var down = false

    override fun handle(exchange: HttpExchange) {
        val partnerId = exchange.requestURI.path.removePrefix("/cdn/config/")
        if (down) return exchange.answer(503, "")
        if (partnerId.isEmpty() || '/' in partnerId) return exchange.answer(404, "")
        val icons = "http://${exchange.requestHeaders.getFirst("Host")}/cdn/icons"
        exchange.answer(
            200,
            """{"validation":{"russianPhoneNumber":{"regexp":"^\\+7\\d{10}$"},"name":{"regexp":"^[А-Яа-яЁёA-Za-z\\- ]{1,50}$"},""" +
                """"email":{"regexp":"^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"}},""" +
                """"clientId":"bnpl-$partnerId","clientIdTest":"bnpl-$partnerId-test","storeName":"$partnerId",""" +
                """"merchantId":"merchant-$partnerId","storeIconUrl":"$icons/store/$partnerId.png","partnerColor":"#FFDD2D",""" +
                """"isApplePayAvailable":false,"isGooglePayAvailable":false,"isSdkAvailable":true,"isSuccessScreenNeed":false,""" +
                """"isPendingScreenNeed":false,"dolyameContractAndroid":"https://dolyame.example/contract",""" +
                """"supportChat":"https://dolyame.example/support","sdkMainIconsAndroid":"$icons/android/",""" +
                """"sdkCardIconsAndroid":"$icons/cards/","installDolyameMainButton":false,"dolyameUrl":"https://dolyame.example",""" +
                """"isExpDateValidationAvailable":true,"rejectionInfo":[],"partnersFlow":"Pay",""" +
                """"PendingScreen":[{"title":"Заявка на рассмотрении","text":"Мы сообщим о решении","iconName":"pending",""" +
                """"partnersFlow":"Pay"}],"advancedLogging":[],"webViewUrlWhitelist":[]}""",
        )
    }
}
