/*
 * Wraps a no-argument callback that, when invoked, queues an EmitExpiryFocusEffect intent on the
 * view model it was built with.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.intent

internal class DispatchExpiryFocusIntent<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : () -> Unit {

    override fun invoke() {
        viewModel.intent(EmitExpiryFocusEffect<S>())
    }
}
