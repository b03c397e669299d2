/*
 * Holds the display data for one user card, with nested id, logo and state types. The private
 * trust id still counts in equals and hashCode.
 */
package com.yandex.pay.core.widgets.payments.contracts

public data class UserCardInfo(
    val cardId: CardId,
    private val trustCardId: TrustId?,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    val cardNetworkImageRes: Int,
) {

    data class CardId(val value: String) {
        /**
         * Prints Id(...) instead of the generated CardId(...).
         */
        override fun toString(): String = "Id(value=$value)"
    }

    data class TrustId(private val value: String)

    data class BankLogo(val lightLogoUrl: String?)

    enum class AccessoryState {
        SELECTED, UNSELECTED, LOCKED
    }
}
