/*
 * Intent body that picks one of two focus side effects. It decides from a state snapshot passed in
 * at construction, not from the scope's current state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.sideEffect

internal class EmitExpiryValidationEffect<S : AddCardBaseState>(
    private val state: AddCardBaseState,
) : suspend (IntentScope<S, AddCardSideEffect>) -> Unit {
    override suspend fun invoke(intentScope: IntentScope<S, AddCardSideEffect>) {
        // When the expiry field's status counts as success, the expiry-focus effect is sent; any
        // other status sends the CVV-focus effect instead.
        if (state.addCardUiState.details.expiryDateField.validationStatus.isSuccess) {
            intentScope.sideEffect(AddCardSideEffect.ExpiryFocusEffect.INSTANCE)
        } else {
            intentScope.sideEffect(AddCardSideEffect.CvvFocusEffect.INSTANCE)
        }
    }
}
