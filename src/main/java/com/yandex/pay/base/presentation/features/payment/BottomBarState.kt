/*
 * Holds the state of the payment bottom bar: which legal text to show, the pay button state and
 * label, and the plus points view with its visibility.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.view.PlusStateView

internal data class BottomBarState(
    val legalTextType: LegalTextType,
    val hasConnections: Boolean,
    val buttonState: ButtonState,
    val buttonClickText: ButtonClickText,
    val plusPointsState: PlusStateView,
    val isPlusViewVisible: Boolean,
) {
    /**
     * Only CreditSplit carries text; the split helpers in the base feature return either
     * CreditSplit or None.
     */
    sealed interface LegalTextType {
        object Hidden : LegalTextType
        object None : LegalTextType
        data class CreditSplit(val legalText: String) : LegalTextType
        object Disabled : LegalTextType
    }

    enum class ButtonClickText {
        PAY,
        CHECKOUT,
        CONTINUE,
        IN_PAYMENT,
        PLUS_CARD,
        NEED_UPGRADE,
        UPGRADED_PAY,
    }

    enum class ButtonState {
        DISABLED,
        LOADING,
        ERROR,
        ENABLED,
    }
}
