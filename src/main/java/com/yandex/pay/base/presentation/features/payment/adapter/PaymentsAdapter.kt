package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.yandex.pay.base.presentation.features.payment.actionhandlers.PaymentActionHandler
import com.yandex.pay.core.widgets.recycler.DelegatesListAdapter

/**
 * Adapter used to represent different payment items.
 *
 * @param contentActionsHandler used to handle click actions presented on screen.
 */
internal class PaymentsAdapter(
  contentActionsHandler: PaymentActionHandler,
  fragmentActivity: FragmentActivity,
  viewGroup: ViewGroup,
) : DelegatesListAdapter(
  delegates = arrayOf(
    splitViewDelegate(
      onSplitClick = { splitViewOverview ->
        contentActionsHandler.onSplitClick(
          splitViewOverview
        )
      },
      onSplitEnableClick = contentActionsHandler::onSplitEnableClick,
      onSplitInfoClick = contentActionsHandler::onSplitInfoClick,
    ),
    carouselPaymentsItemsDelegate(
      onAddCardClicked = contentActionsHandler::onAddCardClick,
      onSelectPlusCardClick = contentActionsHandler::onSelectPlusCardClick,
      onCardClick = contentActionsHandler::onCardClick,
      onOpenPlusCardClicked = { contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup) },
      onRetrySyncCardClick = contentActionsHandler::onRetrySyncCard,
    ),
    plusCardDelegate(
      onSelectPlusCardClick = contentActionsHandler::onSelectPlusCardClick,
      onOpenPlusCardClicked = { contentActionsHandler.onOpenPlusCardClick(fragmentActivity, viewGroup) },
      onRetrySyncCardClick = contentActionsHandler::onRetrySyncCard,
    ),
    paymentMethodsDelegate(
      onCardClick = contentActionsHandler::onCardClick,
    ),
    addPaymentMethodDelegate(
      onAddCardClicked = contentActionsHandler::onAddCardClick,
    ),
    unavailableSplitDelegate(),
    shimmerLoadingContent(),
  ),
  diffCallback = PaymentItemDiffCallback()
)
