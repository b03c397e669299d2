/*
 * Holds the card entry screen state: an order part that starts empty, plus the card form state
 * that the base card-adding logic reads and replaces through the interface.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardBaseState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

internal data class CardInputState(
  val paymentPartState: PaymentPartState = PaymentPartState.PaymentPartEmpty,
  override val addCardUiState: AddCardUiState,
) : AddCardBaseState {

  // The string form reports the state under the name "State".
  override fun toString(): String {
    return "State(paymentPartState=$paymentPartState, addCardUiState=$addCardUiState)"
  }
}
