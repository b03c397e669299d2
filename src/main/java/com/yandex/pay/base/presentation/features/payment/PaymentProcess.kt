package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Events that could happen on the screen.
 */
internal sealed interface PaymentProcess {

  /**
   * Dismiss the bottom sheet.
   */
  object Dismiss : PaymentProcess

  /**
   * Finish the process.
   */
  object Finish : PaymentProcess

  /**
   * Open the split payment.
   *
   * @param splitPlan plan of split payment
   */
  data class SplitPaymentProcess(val splitPlan: SplitPlan) : PaymentProcess

  /**
   * Process of top up the sum to Plus Card.
   *
   * @param sumToTopUp amount for top up.
   */
  data class TopUpPlusCardProcess(val sumToTopUp: PlusCardTopUpAmount) : PaymentProcess

  /**
   * Show snackbar with information about an error.
   *
   * @param errorMessage string id to show in error snackbar.
   *
   * @param icon drawable id to show next to message in error snackbar.
   *
   * @param duration of snackbar.
   */
  class ShowSnackbar(
    val errorMessage: Int,
    val icon: Int,
    val duration: Int,
  ) : PaymentProcess
}
