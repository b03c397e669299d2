/*
 * A state that implements this exposes an AddCardUiState, so shared add-card code can read it from
 * any such state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

internal interface AddCardBaseState {

    val addCardUiState: AddCardUiState
}
