/*
 * Shows the failed-payment result screen and turns user actions into calls on two view models.
 * FailResultPresenter, scoped to this fragment, supplies PaymentResultFailState to render(), which
 * fills a delegating recycler adapter and updates the main button. It also supplies FailEffect
 * values to sideEffect(), which shows snackbars or hands the flow back to a PaymentViewModel
 * shared across the payment navigation graph. Both view models get their factories from a
 * PaymentComponent bound to the payment_graph back stack entry, so that entry must be on the back
 * stack when either is first read.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.BackToShopBinding
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.paymentflow.di.PaymentComponent
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.result.CarouselListener
import com.yandex.pay.presentation.features.paymentflow.result.MainButtonListener
import com.yandex.pay.presentation.features.paymentflow.result.adapter.ResultAdapterHolder
import com.yandex.pay.presentation.features.paymentflow.result.adapter.UnknownError
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.errorLoadingAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error.unknownErrorAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.repayment.repeatPaymentAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.AccessoryState
import com.yandex.pay.presentation.features.paymentflow.result.fail.PaymentResultFailState.ContentState
import java.util.Currency

internal class PaymentResultFailFragment : MviFragment<PaymentResultFailState, FailEffect>(
    LayoutIds.ypay_fragment_payment_result,
) {

    private val binding by viewBinding(BackToShopBinding::bind)

    override val viewModel: FailResultPresenter by viewModels {
        // The payment component is scoped to the payment navigation graph
        val component: PaymentComponent by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        // The factory's variant decides whether the created presenter receives the
        // SavedStateHandle or is built without arguments.
        val factory: ViewModelCreator = component.paymentResultFailViewModelFactory
        // The handle passed in comes from the current back stack entry and may be null when no
        // entry is current.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelCreator.NoArgFactory -> factory.create()
                is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * Using the graph's back stack entry as the owner means every destination in payment_graph
     * that asks the same way gets one shared instance, which lives as long as that entry.
     */
    private val paymentViewModel: PaymentViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(ViewIds.payment_graph) },
        factoryProducer = {
            val component: PaymentComponent by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                    .paymentComponentFactory()
                    .create()
            }
            val factory: ViewModelCreator = component.paymentGraphViewModel
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(ViewIds.payment_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { savedStateHandle ->
                when (factory) {
                    is ViewModelCreator.NoArgFactory -> factory.create()
                    is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * Built on first use, so the presenter behind carouselHandler is resolved only then. The bound
     * method references capture that presenter instance at creation.
     */
    private val adapterDelegate = lazyUnsafe {
        ListDelegationAdapter(
            repeatPaymentAdapterDelegate(
                carouselHandler::onCarouselPlusCardSelected,
                carouselHandler::onCarouselCardSelected,
            ),
            unknownErrorAdapterDelegate(),
            errorLoadingAdapterDelegate(),
        )
    }

    /**
     * Every access returns the same adapter, which outlives individual views of this fragment.
     */
    private val adapter get() = adapterDelegate.value

    /**
     * The presenter implements both listener interfaces, so carousel and button events go straight
     * to it.
     */
    private val carouselHandler: CarouselListener get() = viewModel
    private val mainButtonHandler: MainButtonListener get() = viewModel

    private fun showErrorLoading() {
        // The list is replaced by the single shared loading-error holder item.
        adapter.setItems(listOf(ResultAdapterHolder.INSTANCE))
        adapter.notifyDataSetChanged()
    }

    private fun renderRepeatPaymentError(state: PaymentResultFailState) = with(binding) {
        headerSpace.setBackgroundColor(requireContext().getColor(ColorRes.ypay_default_50))
        setupStatusBar(ColorRes.ypay_default_50, !requireContext().resources.isDarkMode)
        // When no contract is present, the previous items stay in place, but the list is still
        // refreshed.
        state.repeatPaymentContract?.let { adapter.setItems(listOf(it)) }
        adapter.notifyDataSetChanged()
        // The currency code is turned into a Currency so that payAmount can be formatted as a
        // price for the button title.
        val currency = Currency.getInstance(state.repeatPaymentContent?.currencyCode.toString())
        // Copying the current button state keeps its other fields, such as buttonState, and
        // changes only the title.
        backToShopButton.state = backToShopButton.state.copy(
            titleText = getString(
                YpayStringIds.ypay_payment_button_title_with_amount,
                state.repeatPaymentContent?.payAmount?.toPrice(requireContext(), currency),
            )
        )
    }

    private fun renderUnknownError(state: PaymentResultFailState) {
        adapter.setItems(
            listOf(
                UnknownError(state.sessionId, viewModel::onShowSnackbar)
            )
        )
        adapter.notifyDataSetChanged()
    }

    private fun applyAccessoryState(accessoryState: PaymentResultFailState.AccessoryState) = with(binding) {
        // Only LOADING and CONTENT change the button. Any other value leaves its current state
        // untouched.
        when (accessoryState) {
            AccessoryState.LOADING -> backToShopButton.state =
                backToShopButton.state.copy(buttonState = MainButtonState.ButtonState.LOADING)
            AccessoryState.CONTENT -> backToShopButton.state =
                backToShopButton.state.copy(buttonState = MainButtonState.ButtonState.ENABLED)
            else -> {}
        }
    }

    /**
     * The header views are reset on every render, so each state shows the close button without the
     * avatar or logo.
     */
    override fun render(state: PaymentResultFailState) = with(binding) {
        headerAvatar.visibility = View.GONE
        ypayLogo.visibility = View.GONE
        ypayClose.visibility = View.VISIBLE
        when (state.contentState) {
            ContentState.UNKNOWN_ERROR -> renderUnknownError(state)
            ContentState.REPEAT_PAYMENT_ERROR -> renderRepeatPaymentError(state)
            ContentState.ERROR_LOADING -> showErrorLoading()
        }
        // This runs after the content branch, so copying the button state here keeps any title
        // that renderRepeatPaymentError just set.
        applyAccessoryState(state.accessoryState)
    }

    override fun sideEffect(sideEffect: FailEffect) {
        // One-off effects are handled here rather than through render, so they are not replayed as
        // part of the state.
        when (sideEffect) {
            is FailEffect.ShowSnackbar ->
                Snackbar.make(binding.root, getString(sideEffect.textResId), Snackbar.LENGTH_SHORT).show()
            // Dismiss hands control back to the graph-scoped PaymentViewModel by starting the
            // payment again.
            FailEffect.Dismiss -> paymentViewModel.startPayment()
            is FailEffect.SplitPaymentProcess -> paymentViewModel.startSplitPayment(sideEffect.splitPlan)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Clicks are forwarded to the presenter through MainButtonListener, which decides what the
        // button does in the current state.
        backToShopButton.setOnClickListener {
            mainButtonHandler.mainButtonClicked()
        }
        // The adapter is detached again when that view is destroyed.
        val recycler = paymentResultRecycler
        recycler.adapter = adapter
        // Setting the adapter to null makes the RecyclerView unregister from the long-lived
        // adapter, so the adapter holds no link to a destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recycler.adapter = null
        })
        // Closing is routed through the presenter's onBackPressed instead of being handled here.
        ypayClose.setOnClickListener { viewModel.onBackPressed() }

        super.onViewCreated(view, savedInstanceState)
    }
}
