/*
 * Models a Plus card for display: an optional id, a load state, an optional balance and cashback,
 * a logo URL and a card-network drawable id. The companion holds one default instance in the error
 * state. Each factory builds its variant by copying that default, so only the id and the state
 * change while the remaining fields keep the default values.
 */
package com.yandex.pay.core.widgets.plus.card

import com.yandex.pay.core.design.DrawableIds
import java.math.BigDecimal

public data class PlusCardInfo(
    val cardId: CardId?,
    val state: PlusCardState,
    val cardAmount: CardAmount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    val cardNetworkImageRes: Int,
) {
    public data class Cashback(val amount: Int)

    /**
     * Concrete balances must supply an amount, a currency and their own hashCode.
     */
    public abstract class CardAmount {

        public abstract fun amount(): BigDecimal

        public abstract fun currency(): String

        public abstract override fun hashCode(): Int
    }


    public sealed interface PlusCardState {

        public object IdleState : PlusCardState

        public object LoadingState : PlusCardState

        public data class ErrorState(val errorType: PlusCardErrorType) : PlusCardState

        public object ReadyState : PlusCardState
    }

    public data class CardId(val value: String)

    public companion object {
        public val DEFAULT_STATE: PlusCardInfo =
            PlusCardInfo(
                cardId = CardId(""),
                state = PlusCardState.ErrorState(errorType = PlusCardErrorType.OTHER),
                cardAmount = null,
                cashback = null,
                logoUrl = null,
                cardNetworkImageRes = DrawableIds.ypay_ic_plus_card
            )

        /**
         * A null or empty cardId gives a null CardId rather than a CardId wrapping that string.
         */
        public fun createErrorStatePlusCard(cardId: String?, errorType: PlusCardErrorType): PlusCardInfo =
            DEFAULT_STATE.copy(
                cardId = if (cardId.isNullOrEmpty()) null else CardId(cardId),
                state = PlusCardState.ErrorState(errorType)
            )

        public fun createLoadingStatePlusCard(): PlusCardInfo =
            DEFAULT_STATE.copy(
                state = PlusCardState.LoadingState
            )
    }
}
