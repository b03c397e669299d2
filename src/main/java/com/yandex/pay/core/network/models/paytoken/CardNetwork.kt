/*
 * Enumerates the card networks used by pay token models, each encoded by its constant name.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.paytoken.CardNetworkDto")
internal enum class CardNetwork {
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA,
    MIR,
    UNIONPAY,
    UZCARD,
    MAESTRO,
    VISAELECTRON,
    HUMOCARD,

    /**
     * UNKNOWN is declared last, so its ordinal follows all eleven named networks.
     */
    UNKNOWN,
}
