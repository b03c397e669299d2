package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal sealed interface AddCardStep {

    // Only a card binding step that locks user actions blocks the screen
    val isLocker: Boolean
        get() = this is StateStep && this.state == AddCardLockState.LOCK_USER_ACTIONS

    object IdleStep : AddCardStep

    object ActiveStep : AddCardStep

    /**
     * Only the LOCK_USER_ACTIONS state makes this step block the screen through isLocker.
     */
    data class StateStep(val state: AddCardLockState) : AddCardStep
}
