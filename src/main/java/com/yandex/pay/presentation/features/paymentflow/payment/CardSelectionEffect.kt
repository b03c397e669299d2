/*
 * Suspends on the presenter's plus card sync observation for the given card id.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

internal class CardSelectionEffect(
    private val presenter: PaymentFlowPresenter
) {

    suspend operator fun invoke(cardId: String) {
        presenter.observePlusCardSync(cardId)
    }
}
