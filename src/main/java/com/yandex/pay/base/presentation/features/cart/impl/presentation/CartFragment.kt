/*
 * Shows the cart as a list of order lines, the merchant name and a formatted total, driven by
 * states from the view model. The view model is built lazily from the cart feature component and
 * the saved state of the current navigation entry. Each render either binds the header and total
 * and lists the real items, or lists placeholder rows while loading. Both the main button and the
 * back button route to the view model's back handler.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartAdapter
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartAdapterInstance
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemHolder
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.getDpToPx
import com.yandex.pay.core.design.format.CurrencyFormatter
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.core.widgets.view.ItemDividerDecoration
import java.util.Currency

internal class CartFragment : MviFragment<CartState, Any>(LayoutIds.ypay_fragment_cart) {

    // Builds the view model from the cart component, using the saved state of the current back stack entry.
    private val viewModelLazy = viewModels<CartViewModel> {
        // The component is found through the fragment's component provider, whose component must
        // implement FeatureComponentFactories or the cast throws.
        val component: CartComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .cartComponentFactory()
                .create()
        }
        val creator: ViewModelCreator = component.cartViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }
    override val viewModel: CartViewModel
        get() = viewModelLazy.value

    private val binding by viewBinding(YpayFragmentCartBinding::bind)

    private val adapter by lazy { CartAdapter() }

    override fun render(state: CartState) {
        super.render(state)
        // The when yields the list for the adapter; in the shimmer case the merchant and total
        // views are not touched, so they keep any earlier text.
        val items = when (state) {
            is CartState.Content -> {
                bindMerchantName(state)
                bindTotal(state)
                createOrderItems(state)
            }
            is CartState.ShimmerContent -> createShimmerItems(state)
        }
        adapter.submitItems(items)
    }

    private fun createOrderItems(state: CartState.Content): List<CartItemHolder> {
        return state.orderList.map { item ->
            CartItemHolder(item)
        }
    }

    private fun createShimmerItems(state: CartState.ShimmerContent): List<CartAdapterInstance> {
        // Repeats the same shared instance itemCount times, so a count of 3 gives three identical
        // placeholder rows; a negative count makes List throw.
        return List(state.itemCount) { CartAdapterInstance.instance }
    }

    private fun bindMerchantName(state: CartState.Content) {
        // Uses the generic cart title when no merchant is known; visibility is only set here, on
        // the content path.
        binding.merchantInfo.text = state.merchantName?.name ?: getString(YpayStringIds.ypay_cart_cart)
        binding.merchantInfo.isVisible = true
    }

    private fun bindTotal(state: CartState.Content) {
        binding.summary.sumText.text = getString(YpayStringIds.ypay_cart_total_amount)
        // The string form of the state's currency must be a code that java.util.Currency accepts,
        // or getInstance throws; formatting uses the context's current locale.
        binding.summary.totalAmount.text = CurrencyFormatter.format(
            Currency.getInstance(state.currencyCode.toString()),
            requireContext().currentLocale,
            state.totalAmount.value,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.let {
            it.adapter = adapter
            it.addItemDecoration(
                ItemDividerDecoration(
                    requireContext(),
                    horizontalSpacing,
                    verticalSpacing
                )
            )
        }

        // The main button is enabled once here and, like the back button, only triggers the view
        // model's back handling.
        binding.mainButton.updateState(MainButtonState.ButtonState.ENABLED)
        binding.mainButton.setOnClickListener { viewModel.onBackPressed() }
        binding.backButton.setOnClickListener { viewModel.onBackPressed() }
    }

    companion object {
        /**
         * Both spacings are computed once, when the companion is initialized, from 16 and passed
         * to the divider decoration.
         */
        private val horizontalSpacing = 16.getDpToPx()
        private val verticalSpacing = 16.getDpToPx()
    }
}
