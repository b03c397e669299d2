package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal sealed interface AddCardStep {

    // Only a card binding step that locks user actions blocks the screen
    val isLocker: Boolean
        get() = this is CardBinding && this.state == AddCardLockState.LOCK_USER_ACTIONS

    object IdleStep : AddCardStep

    object HiddenStep : AddCardStep

    /**
     * Only the LOCK_USER_ACTIONS state makes this step block the screen through isLocker.
     */
    data class CardBinding(val state: AddCardLockState) : AddCardStep
}
