package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * One-off effects the payment sheet's view model sends to its fragment.
 */
internal sealed interface PaymentSideEffect {

  /**
   * Show snackbar with information about an error: string id, drawable id and duration.
   */
  class ShowErrorSnackbar(
    val errorMessage: Int,
    val icon: Int,
    val duration: Int,
  ) : PaymentSideEffect

  object StartPayment : PaymentSideEffect

  data class StartSplitPayment(val splitPlan: SplitPlan) : PaymentSideEffect

  object UpgradeUser : PaymentSideEffect

  data class TopUpPlusCard(val sumToTopUp: PlusCardTopUpAmount) : PaymentSideEffect
}

/**
 * The user's Plus upgrade succeeded.
 */
internal object PlusVerificationSuccess : PaymentSideEffect

/**
 * The user's Plus upgrade failed.
 */
internal object LoginUpgradeFailure : PaymentSideEffect
