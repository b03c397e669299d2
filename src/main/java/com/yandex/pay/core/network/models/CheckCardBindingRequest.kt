/*
 * Serializable request body that carries one purchase token, written under the JSON key
 * purchase_token.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CheckCardBindingRequest(
    @SerialName("purchase_token") val purchaseToken: PurchaseToken
) {
    companion object
}
