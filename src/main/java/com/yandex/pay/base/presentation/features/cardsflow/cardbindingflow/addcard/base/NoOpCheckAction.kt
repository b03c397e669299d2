/*
 * Callback with an empty body; ValidateExpiryDateReducer attaches it to the enabled AddCard
 * button.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal data object NoOpCheckAction : () -> Unit {
    override fun invoke() = Unit
}
