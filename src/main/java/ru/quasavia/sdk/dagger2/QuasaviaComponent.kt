/*
 * Lists the objects that can be filled with the gateway client: the payment form and the four
 * payment view models, each of which calls inject on itself.
 */
package ru.quasavia.sdk.dagger2

import dagger.Component
import javax.inject.Singleton
import ru.quasavia.sdk.ui.PaymentActivity
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel
import ru.quasavia.sdk.viewmodel.PaymentSberPayViewModel
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel

@Singleton
@Component(modules = [QuasaviaNetModule::class])
interface QuasaviaComponent {
    /**
     * Must be called before api is read, as PaymentActivity.onCreate does right after super.
     */
    fun inject(activity: PaymentActivity)
    fun inject(viewModel: PaymentMirPayViewModel)
    fun inject(viewModel: PaymentSBPViewModel)
    fun inject(viewModel: PaymentSberPayViewModel)
    fun inject(viewModel: PaymentTPayViewModel)
}
