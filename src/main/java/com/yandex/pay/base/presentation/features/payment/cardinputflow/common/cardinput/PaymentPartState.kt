/*
 * Models the order part of the card entry screen: empty until user details arrive, then loaded
 * with the summary, cashback badge and an avatar that may be null.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable
import com.yandex.pay.base.presentation.views.payment.SummaryItemState
import com.yandex.pay.core.widgets.view.PlusStateView

public sealed interface PaymentPartState {

  object PaymentPartEmpty : PaymentPartState

  class PaymentPartLoaded(
    val summaryState: SummaryItemState,
    val plusStateView: PlusStateView,
    val userAvatar: Drawable?,
  ) : PaymentPartState
}
