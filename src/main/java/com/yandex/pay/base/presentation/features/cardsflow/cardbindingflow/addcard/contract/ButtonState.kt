package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

/**
 * Action button state.
 */
public sealed interface ButtonState {

    /**
     * Visually hidden button state.
     */
    public object HiddenButton : ButtonState

    /**
     * AddCard button state.
     */
    public data class AddCard(val isEnabled: Boolean, val action: (() -> Unit)?) : ButtonState

    /**
     * ExpirationDate button state.
     */
    public data class DateFocused(val isEnabled: Boolean, val action: (() -> Unit)?) : ButtonState

    /**
     * ExpirationDate as field button state.
     */
    public data class FlowToDetails(val action: () -> Unit) : ButtonState

    /**
     * Button state when add card or init card buinding are in progress
     */
    public object LoadingButton : ButtonState

    /**
     * Button message on successful scenario finishing.
     */
    public object DoneButton : ButtonState
}
