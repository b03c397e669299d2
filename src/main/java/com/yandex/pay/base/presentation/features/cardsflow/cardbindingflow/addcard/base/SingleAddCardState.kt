/*
 * Minimal AddCardBaseState that carries only the add-card UI state. Its toString is overridden to
 * print a fixed label followed by that state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

internal data class SingleAddCardState(
    override val addCardUiState: AddCardUiState,
) : AddCardBaseState {
    override fun toString(): String = "SigleAddCardState(addCardUiState=$addCardUiState)"
}
