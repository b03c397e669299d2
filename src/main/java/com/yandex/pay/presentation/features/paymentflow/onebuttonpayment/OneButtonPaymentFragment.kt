package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CheckoutActionHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment.OneButtonPaymentBaseFragment
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di.OneButtonPaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.launch

/**
 * The one-button payment screen: the store renders it, the graph view model runs the payment, and a redirect
 * (fingerprinting) page is opened with its session cookie in a hidden web view (SetCookieContinuation).
 */
internal class OneButtonPaymentFragment : OneButtonPaymentBaseFragment<BoltOneButtonState>() {

    // The component lives as long as the one-button payment graph's back stack entry.
    private val component: OneButtonPaymentComponent by lazy {
        findNavController().getBackStackEntry(ViewIds.ypay_pay_one_button_payment).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .oneButtonPaymentComponentFactory()
                .create()
        }.value
    }

    override val viewModel: OneButtonPaymentStore by viewModels {
        ViewModelSavedStateFactory(this, arguments) { component.oneButtonPaymentViewModelFactory.create() }
    }

    // Shared by the graph's screens, so the payment keeps running while 3-DS and the result are shown.
    private val graphViewModel: OneButtonPaymentViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(ViewIds.ypay_pay_one_button_payment) },
        factoryProducer = {
            ViewModelSavedStateFactory(findNavController().getBackStackEntry(ViewIds.ypay_pay_one_button_payment), arguments) {
                component.oneButtonPaymentGraphViewModelFactory.create()
            }
        },
    )

    override val bottomBarActionsHandler: CheckoutActionHandler
        get() = viewModel

    override val onStartPaymentProcess: () -> Unit = { graphViewModel.startPayment() }

    /** The id of the hidden web view that SetCookieContinuation loads the redirect page into. */
    val webViewId: Int = View.generateViewId()

    private var loadedWebViewState: WebViewState = WebViewState.EmptyWebViewState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ViewGroup).addView(WebView(view.context).apply {
            id = webViewId
            visibility = View.GONE
        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(state: BoltOneButtonState) {
        super.render(state)
        // Each page is loaded once, though the state is rendered again on every change.
        val webViewState = state.webViewState
        if (webViewState is WebViewState.LoadedWebViewState && webViewState !== loadedWebViewState) {
            loadedWebViewState = webViewState
            viewLifecycleOwner.lifecycleScope.launch { SetCookieContinuation(webViewState, this@OneButtonPaymentFragment)() }
        }
    }
}
