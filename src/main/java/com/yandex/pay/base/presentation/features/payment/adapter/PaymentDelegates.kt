/*
 * Builds the adapter delegates for the payment screen list, one per PaymentItem subtype, each from
 * an inflater and a binder object. The type argument of each delegate picks which list elements it
 * handles, so one List<Any> can mix card, carousel, plus card, shimmer and split rows. Click
 * callbacks are wired once when a view holder is inflated, while the binder objects push item data
 * into the views on every bind. The two steps stay apart, so the listeners never read the bound
 * item, and the current data comes only from the binders.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.AddNewCardMethodBinding
import com.yandex.pay.base.databinding.ExtraLoadingShimmerBinding
import com.yandex.pay.base.databinding.BasePaymentMethodsBinding
import com.yandex.pay.base.databinding.DefaultPlusCardBinding
import com.yandex.pay.base.databinding.SplitItemsBinding
import com.yandex.pay.base.databinding.SplitViewBinding
import com.yandex.pay.base.databinding.UnavailableSplitItemBinding
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.CarouselItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PaymentCardItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PaymentMethodsItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.PlusCardItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.ShimmerItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.SplitItem
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentItem.UnavailableSplitItem
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Delegate for PaymentCardItem rows; a tap anywhere on the row runs onAddCardClicked, and
 * CardItemBinder keeps the radio icon in sync with the item.
 */
internal fun addPaymentMethodDelegate(
    onAddCardClicked: () -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentCardItem, Any, AddNewCardMethodBinding>(
        viewBinding = { layoutInflater, root ->
            AddNewCardMethodBinding.inflate(layoutInflater, root, false).apply {
                // The listener is set on the root at inflation, not on bind, so it is added once
                // per view holder and survives recycling.
                this.root.setOnClickListener { onAddCardClicked.invoke() }
            }
        },
        block = CardItemBinder,
    )

/**
 * Delegate for PaymentMethodsItem rows; the card click handler is passed to the widget once, and
 * PaymentMethodsBinder renders the item's card list on each bind.
 */
internal fun paymentMethodsDelegate(
    onCardClick: (UserCardInfo.CardId) -> Unit
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PaymentMethodsItem, Any, BasePaymentMethodsBinding>(
        viewBinding = { layoutInflater, root ->
            BasePaymentMethodsBinding.inflate(layoutInflater, root, false).apply {
                paymentMethods.setup(onCardClick)
            }
        },
        block = PaymentMethodsBinder
    )


/**
 * Delegate for CarouselItem rows; all five carousel actions are wired into the widget when the
 * holder is created, and CarouselBinder supplies the ordered card list on bind.
 */
internal fun carouselPaymentsItemsDelegate(
    onAddCardClicked: () -> Unit,
    onSelectPlusCardClick: (PlusCardInfo.CardId?) -> Unit,
    onCardClick: (UserCardInfo.CardId) -> Unit,
    onOpenPlusCardClicked: () -> Unit,
    onRetrySyncCardClick: (PlusCardInfo.CardId?) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<CarouselItem, Any, SplitItemsBinding>(
        viewBinding = { layoutInflater, root ->
            SplitItemsBinding.inflate(layoutInflater, root, false).apply {
                // Setup runs once per inflated view, so rebinding the same holder to another
                // CarouselItem reuses these handlers unchanged.
                carouselItems.setup(
                    onNewCardClickAction = onAddCardClicked,
                    onPlusItemClickAction = onSelectPlusCardClick,
                    onCardClickAction = onCardClick,
                    onOpenPlusCardClickAction = onOpenPlusCardClicked,
                    onRetrySyncCard = onRetrySyncCardClick,
                )
            }
        },
        block = CarouselBinder
    )

/**
 * Delegate for a standalone PlusCardItem row; unlike the carousel, its select handler takes a
 * non-null card id.
 */
internal fun plusCardDelegate(
    onSelectPlusCardClick: (PlusCardInfo.CardId) -> Unit,
    onOpenPlusCardClicked: () -> Unit,
    onRetrySyncCardClick: (PlusCardInfo.CardId?) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<PlusCardItem, Any, DefaultPlusCardBinding>(
        viewBinding = { layoutInflater, root ->
            DefaultPlusCardBinding.inflate(layoutInflater, root, false).apply {
                // The select, open and retry handlers are attached in that order at inflation;
                // PlusCardBinder later renders the card info.
                plusCard.setup(onSelectPlusCardClick, onOpenPlusCardClicked, onRetrySyncCardClick)
            }
        },
        block = PlusCardBinder
    )

/**
 * Delegate for ShimmerItem placeholder rows; ShimmerBinder does nothing on bind, so the shimmer
 * layout shows as inflated.
 */
internal fun shimmerLoadingContent(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<ShimmerItem, Any, ExtraLoadingShimmerBinding>(
        viewBinding = ShimmerInflater,
        block = ShimmerBinder
    )

/**
 * Delegate for SplitItem rows; plan changes, the enable toggle and info taps are routed to the
 * three callbacks, and SplitViewBinder renders the item's state.
 */
internal fun splitViewDelegate(
    onSplitClick: (SplitPlan) -> Unit,
    onSplitEnableClick: (Boolean) -> Unit,
    onSplitInfoClick: () -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<SplitItem, Any, SplitViewBinding>(
        viewBinding = { layoutInflater, root ->
            SplitViewBinding.inflate(layoutInflater, root, false).apply {
                splitView.setupPlanChangingHandler(onSplitClick)
                splitView.setupEnablingHandler(onSplitEnableClick)
                splitView.setupSplitInfoHandler(onSplitInfoClick)
            }
        },
        block = SplitViewBinder
    )

/**
 * Delegate for UnavailableSplitItem rows, which have no handlers and do nothing on bind.
 */
internal fun unavailableSplitDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<UnavailableSplitItem, Any, UnavailableSplitItemBinding>(
        viewBinding = UnavailableSplitInflater,
        block = UnavailableSplitBinder
    )
