/*
 * Wraps the list of cashback entries together with a view state that says whether the content or a
 * loading state is shown.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

internal data class CashbackListContentState(
    val stateView: ViewState,
    val listCashbackContentState: List<CashbackContentState>
) {
    enum class ViewState { CONTENT, LOADING }

    companion object {
        /**
         * Starts in LOADING with an empty list of entries.
         */
        val DEFAULT_STATE: CashbackListContentState = CashbackListContentState(
            stateView = ViewState.LOADING,
            listCashbackContentState = emptyList()
        )
    }
}
