package com.yandex.pay.base.presentation.views.payment

/** The summary row's state, which the payment screens name SummaryItemState, is SummaryItemStateView. */
typealias SummaryItemState = SummaryItemStateView
