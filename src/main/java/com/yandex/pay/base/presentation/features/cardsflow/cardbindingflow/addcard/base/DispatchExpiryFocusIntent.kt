package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.intent

/**
 * A button callback that sends a fresh expiry focus intent to the view model on each click.
 */
internal class DispatchExpiryFocusIntent(
    private val viewModel: AddCardBaseViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.intent(EmitExpiryFocusEffect())
    }
}
