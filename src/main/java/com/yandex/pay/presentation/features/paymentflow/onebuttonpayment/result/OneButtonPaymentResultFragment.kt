/*
 * Shows the payment-success result screen for the one-button payment, reusing the success
 * fragment's UI and supplying its view model. The view model comes from a factory held by the
 * one-button payment component. That component is obtained through scopedComponent on the back
 * stack entry of the one-button payment destination and built from the activity component. The
 * fragment's arguments and the current back stack entry's SavedStateHandle are handed to
 * ViewModelSavedStateFactory, which calls the factory.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.result

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessFragment
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel

internal class OneButtonPaymentResultFragment : PaymentResultSuccessFragment() {

    /**
     * A NoArgFactory ignores the saved-state handle, while a SavedStateFactory receives it. The
     * when over the two ViewModelCreator kinds selects the call.
     */
    private val viewModelLazy = viewModels<PaymentResultSuccessViewModel>(
        factoryProducer = {
            val paymentResultSuccessViewModelFactory: ViewModelCreator = findFeatureComponent(
                navController = findNavController()
            ).paymentResultSuccessViewModelFactory

            ViewModelSavedStateFactory(
                owner = this,
                bundle = arguments,
                defaultHandle = findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (paymentResultSuccessViewModelFactory) {
                    is ViewModelCreator.NoArgFactory -> paymentResultSuccessViewModelFactory.create()
                    is ViewModelCreator.SavedStateFactory -> paymentResultSuccessViewModelFactory.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * The first read runs the factory producer, so it needs the fragment to be attached to a
     * NavController whose back stack holds the one-button payment destination.
     */
    override val viewModel: PaymentResultSuccessViewModel
        get() = viewModelLazy.value

    private fun Fragment.findFeatureComponent(navController: NavController): OneButtonPaymentComponent {
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack. The lambda's cast requires that the provider found by ComponentFinder expose
        // an ActivityComponent, otherwise it throws ClassCastException.
        return navController.getBackStackEntry(
            ViewIds.ypay_pay_one_button_payment
        ).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .oneButtonPaymentComponentFactory()
                .create()
        }.value
    }
}
