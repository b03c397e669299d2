/*
 * Intent body that sends the expiry-focus side effect through the intent scope. It reads no state
 * and takes no arguments, so every run sends the same singleton effect.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.sideEffect

internal class EmitExpiryFocusEffect<S : AddCardBaseState> : suspend (IntentScope<S, AddCardSideEffect>) -> Unit {
    override suspend fun invoke(intentScope: IntentScope<S, AddCardSideEffect>) {
        intentScope.sideEffect(AddCardSideEffect.ExpiryFocusEffect.INSTANCE)
    }
}
