/*
 * Resets payment state for a restarted form. Both overloads notify the form id holder, then clear
 * the stored payment result; only the overload taking a screen also routes back to it.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.domain.repositories.paymentresult.PaymentResultRepository

internal class PaymentRestarter(
    private val router: FullscreenRouter,
    private val paymentResultRepository: PaymentResultRepository,
    private val formIdHolder: FormIdHolder
) {

    fun restart() {
        formIdHolder.onFormRestarted()
        paymentResultRepository.resetResult()
    }

    fun restart(screen: Int) {
        formIdHolder.onFormRestarted()
        paymentResultRepository.resetResult()
        router.backToScreen(screen)
    }
}
