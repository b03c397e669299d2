package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.AddNewCardMethodBinding
import com.yandex.pay.base.databinding.ExtraLoadingShimmerBinding
import com.yandex.pay.base.databinding.PaymentMethodsBinding
import com.yandex.pay.base.databinding.PlusCardBinding
import com.yandex.pay.base.databinding.SplitItemsBinding
import com.yandex.pay.base.databinding.SplitViewBinding
import com.yandex.pay.base.databinding.UnavailableSplitItemBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.CarouselItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.PaymentCardItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.PaymentMethodsItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.PlusCardItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.ShimmerItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.SplitItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapterItem.UnavailableSplitItem
import com.yandex.pay.core.widgets.payments.contracts.CardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract

/**
 * The click listener is set once per inflated row, so it fires the same handler whatever
 * PaymentCardItem is bound; only the radio icon changes per bind.
 */
fun addPaymentMethodDelegate(
    addPaymentMethodClickHandler: () -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentCardItem, Any, AddNewCardMethodBinding>(
        viewBinding = { layoutInflater, root ->
            AddNewCardMethodBinding.inflate(layoutInflater, root, false).apply {
                // Set at inflation rather than in the binder, so a recycled row keeps one listener
                // instead of gaining another on every bind.
                this.root.setOnClickListener { addPaymentMethodClickHandler.invoke() }
            }
        },
        block = CardItemBinder,
    )

/**
 * The card-click callback is wired when the row is created; PaymentMethodsListBinder later
 * supplies only the cards.
 */
fun paymentMethodsDelegate(
    onCardClickAction: (CardContract) -> Unit
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentMethodsItem, Any, PaymentMethodsBinding>(
        viewBinding = { layoutInflater, root ->
            PaymentMethodsBinding.inflate(layoutInflater, root, false).apply {
                paymentMethods.setup(onCardClickAction)
            }
        },
        block = PaymentMethodsBinder
    )


/**
 * All callbacks reach the carousel at inflation; the items themselves arrive on each bind through
 * CarouselItemsBinder.
 */
fun carouselPaymentsItemsDelegate(
    onNewCardClickAction: () -> Unit,
    onPlusItemClickAction: (PlusCardContract) -> Unit,
    onCardClickAction: (CardContract) -> Unit,
    onOpenPlusCardClickAction: () -> Unit,
    onRetrySyncCard: (String) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<CarouselItem, Any, SplitItemsBinding>(
        viewBinding = { layoutInflater, root ->
            SplitItemsBinding.inflate(layoutInflater, root, false).apply {
                carouselItems.setup(
                    onNewCardClickAction = onNewCardClickAction,
                    onPlusItemClickAction = onPlusItemClickAction,
                    onCardClickAction = onCardClickAction,
                    onOpenPlusCardClickAction = onOpenPlusCardClickAction,
                    onRetrySyncCard = onRetrySyncCard,
                )
            }
        },
        block = CarouselBinder
    )

/**
 * Selection, open and retry callbacks are fixed per row; the bound PlusCardItem only provides the
 * info to render.
 */
fun plusCardDelegate(
    onSelectPlusCardAction: (PlusCardContract) -> Unit,
    onOpenPlusCardAction: () -> Unit,
    onRetrySyncCard: (String) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PlusCardItem, Any, PlusCardBinding>(
        viewBinding = { layoutInflater, root ->
            PlusCardBinding.inflate(layoutInflater, root, false).apply {
                plusCard.setup(onSelectPlusCardAction, onOpenPlusCardAction, onRetrySyncCard)
            }
        },
        block = PlusCardBinder
    )

/**
 * This row carries no data or callbacks, so a shared inflater and a no-op binder are enough.
 */
fun shimmerLoadingContent(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ShimmerItem, Any, ExtraLoadingShimmerBinding>(
        viewBinding = ShimmerInflater,
        block = ShimmerBinder
    )

fun splitViewDelegate(
    splitPlanChangingHandler: (String) -> Unit,
    enablingHandler: (Boolean) -> Unit,
    splitInfoHandler: () -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SplitItem, Any, SplitViewBinding>(
        viewBinding = { layoutInflater, root ->
            SplitViewBinding.inflate(layoutInflater, root, false).apply {
                // The handlers are attached at inflation, before SplitStateBinder renders any
                // state on bind.
                splitView.setupPlanChangingHandler(splitPlanChangingHandler)
                splitView.setupEnablingHandler(enablingHandler)
                splitView.setupSplitInfoHandler(splitInfoHandler)
            }
        },
        block = SplitViewBinder
    )

/**
 * Static row: nothing to wire at inflation and nothing to update on bind.
 */
fun unavailableSplitDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<UnavailableSplitItem, Any, UnavailableSplitItemBinding>(
        viewBinding = UnavailableSplitInflater,
        block = UnavailableSplitBinder
    )
