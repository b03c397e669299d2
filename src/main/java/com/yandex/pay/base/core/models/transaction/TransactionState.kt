/*
 * Models transaction states as a sealed interface. Initial, Idle and Cancelled are stateless
 * objects. Data classes carry loading text ids, a fingerprinting URL, a 3-D Secure challenge,
 * success data or an error, and the latter two share TransactionData.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge

internal sealed interface TransactionState {

    public object Initial : TransactionState

    /**
     * transactionData defaults to null, so an error can be built with or without order details.
     */
    public data class Error(
        val exception: TransactionException,
        val transactionData: TransactionData? = null,
    ) : TransactionState

    public data class Fingerprinting(val url: String) : TransactionState

    public object Cancelled : TransactionState

    public data class Loading(val titleTextId: Int, val subTitleTextId: Int) : TransactionState

    public object Idle : TransactionState

    public data class Success(val transactionData: TransactionData) : TransactionState

    /**
     * Only challengeUrl is required. Headers, cookies and post-message bridges default to empty,
     * so a bare URL yields a challenge with no extras.
     */
    public data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String> = emptyMap(),
        val cookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageBridge> = emptyList(),
    ) : TransactionState

    /**
     * metadata, cashback and splitPlan are nullable, while the currency, order, cart, merchant and
     * card fields are always present.
     */
    public data class TransactionData(
        val currencyCode: Currency,
        val orderId: OrderId,
        val cart: Cart,
        val merchantData: MerchantData,
        val metadata: Metadata?,
        val userCard: UserCard,
        val cashback: Int?,
        val splitPlan: SplitPlan?,
    )

}
