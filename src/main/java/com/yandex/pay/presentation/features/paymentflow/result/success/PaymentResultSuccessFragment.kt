/*
 * Shows a successful payment result as a recycler list of optional sections above a back-to-shop
 * button. The view model is built from a payment component that is scoped to the payment graph's
 * back stack entry. Each rendered state rebuilds the item list from the non-null content parts and
 * replaces all adapter data. Button clicks reach the view model through MainButtonListener, and
 * side effects are ignored.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.BackToShopBinding
import com.yandex.pay.base.utils.addIfNotNull
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.design.extensions.setVisible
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
import com.yandex.pay.presentation.features.paymentflow.result.MainButtonListener
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cardAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.cartAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.splitAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.summaryAdapterDelegate
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.totalAdapterDelegate

internal open class PaymentResultSuccessFragment : MviFragment<PaymentResultSuccessState, SuccessActions>(
    contentLayoutId = LayoutIds.ypay_fragment_payment_result
) {
    private val binding by viewBinding(BackToShopBinding::bind)

    /**
     * Created on first access and kept for the fragment's lifetime, so it survives view
     * recreation. The delegates choose a layout per item type, so their order here does not set
     * the display order.
     */
    private val adapterDelegate = lazyUnsafe {
        ListDelegationAdapter(
            summaryAdapterDelegate(),
            cardAdapterDelegate(),
            cartAdapterDelegate(),
            splitAdapterDelegate(),
            totalAdapterDelegate()
        )
    }

    override val viewModel: PaymentResultSuccessViewModel by viewModels {
        // The payment component lives as long as the payment graph's back stack entry
        val paymentComponent: PaymentComponent by findNavController().getBackStackEntry(ViewIds.payment_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .paymentComponentFactory()
                .create()
        }
        // The when picks the create call by factory kind, and only the saved-state variant
        // receives the handle.
        val creator: ViewModelCreator = paymentComponent.paymentResultSuccessViewModelFactory
        // The handle is read from the current back stack entry and is passed as null when there is
        // no such entry.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }

    override fun render(state: PaymentResultSuccessState) {
        renderContent(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun sideEffect(sideEffect: SuccessActions) {
        // Nothing to handle on this screen
    }

    /**
     * Header and button are reset on every render, so the result does not depend on what earlier
     * states set.
     */
    private fun renderContent(state: PaymentResultSuccessState) = with(binding) {
        ypayLogo.setVisible(true)
        ypayClose.setVisible(false)
        ypayClose.setOnClickListener(null)
        // Copying the current state changes only the title and subline and keeps every other
        // field, such as the enabled state set in setupViews.
        backToShopButton.state = backToShopButton.state.copy(
            titleText = getString(YpayStringIds.ypay_payment_result_back_to_shop_title),
            sublineText = null
        )
        headerAvatar.setVisible(true)
        // A null avatar state leaves whatever the avatar view showed before, while the avatar
        // stays visible.
        if (state.avatarState != null) headerAvatar.stateView = state.avatarState

        // Display order is fixed as summary, split, card, cart, total. Absent parts are skipped,
        // so content with every part null gives an empty list.
        val items = buildList<Any> {
            addIfNotNull(state.content.summary)
            addIfNotNull(state.content.split)
            addIfNotNull(state.content.paymentCard)
            addIfNotNull(state.content.cart)
            addIfNotNull(state.content.total)
        }

        submitItems(items)
    }

    private fun submitItems(items: List<Any>) {
        // This is a full refresh without diffing, so every visible row is rebound even if it has
        // not changed.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Reading this creates the adapter on first use.
     */
    private val adapter
        get() = adapterDelegate.value

    /**
     * Narrows the view model to the button-click interface that onMainButtonClick calls.
     */
    private val resultViewModel: MainButtonListener
        get() = viewModel

    private fun setupViews() = with(binding) {
        // Runs for each new view, reattaching the same adapter instance to the new recycler.
        // The adapter is detached again when that view is destroyed.
        val recycler = paymentResultRecycler
        recycler.adapter = adapter
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recycler.adapter = null
        })
        // Each new recycler gets its own decoration, which adds a gap under every item.
        paymentResultRecycler.addItemDecoration(BottomSpaceDecoration())

        // Clicks go straight to the view model, and the button is enabled as soon as the view is
        // set up.
        backToShopButton.setOnClickListener(::onMainButtonClick)
        backToShopButton.updateState(MainButtonState.ButtonState.ENABLED)
    }

    private fun onMainButtonClick(view: View) {
        resultViewModel.mainButtonClicked()
    }

    /**
     * Gives each item a bottom offset of 30 in raw pixels, with no conversion from dp.
     */
    private class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = 30
        }
    }

    private companion object
}
