/*
 * Gives the payment flow's loading screen its view model, built from a payment DI component shared
 * across the payment navigation graph. The factory producer gets that component from the activity
 * component and takes the loading view model creator from it. It then wraps the creator in a
 * saved-state factory that handles either creator kind.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.loading.LoadingFragment
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent

internal class PaymentLoadingFragment : LoadingFragment() {

    /**
     * This runs lazily on the first viewModel access. By then the fragment must be attached to a
     * NavController whose back stack holds payment_graph, or getBackStackEntry throws. The
     * SavedStateHandle comes from the current back stack entry and may be null.
     */
    override val viewModel: PaymentLoadingViewModel by viewModels(
        factoryProducer = {
            // The payment component lives as long as the payment navigation graph's back stack entry
            val paymentComponent: PaymentComponent by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
            val viewModelCreator: ViewModelCreator = paymentComponent.getPaymentLoadingViewModelFactory()
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle: SavedStateHandle ->
                when (viewModelCreator) {
                    is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
                }
            }
        }
    )
}
