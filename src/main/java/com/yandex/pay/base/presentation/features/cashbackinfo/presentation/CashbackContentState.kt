/*
 * Holds what one cashback entry shows: the amount, the title and subtitle string ids, and an
 * optional limit state with progress, limit and its month.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

internal data class CashbackContentState(
    val amount: Int,
    val subtitleTextId: Int,
    val titleTextId: Int,
    val cashbackLimitState: CashbackLimitState?
) {
    data class CashbackLimitState(
        val progress: Int,
        val limit: Int,
        val month: String
    )
}
