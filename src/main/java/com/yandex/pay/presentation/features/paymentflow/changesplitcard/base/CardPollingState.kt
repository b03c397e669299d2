/*
 * Models the card polling screen as either loading or showing content with a bank logo that may be
 * null.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.base

import com.yandex.pay.base.core.models.cards.BankLogo

internal sealed interface CardPollingState {

    data class Content(
        val bankLogo: BankLogo?,
    ) : CardPollingState

    object Loading : CardPollingState
}
