/*
 * Callback with an empty body; UpdateButtonStateReducer attaches it to the enabled AddCard button.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal data object NoOpAddCardAction : () -> Unit {
    override fun invoke() = Unit
}
