/*
 * Immutable pair of a points display state and a point count, whose DEFAULT_STATE is NO_LIMIT with
 * zero points.
 */
package com.yandex.pay.core.widgets.view

public data class PlusStateView(val viewState: ViewState, val points: Int) {

    public enum class ViewState {
        PLUS_POINTS,
        ALMOST_LIMIT,
        LIMIT_REACHED,
        NO_LIMIT
    }

    public companion object DefaultState {
        public val DEFAULT_STATE: PlusStateView = PlusStateView(viewState = ViewState.NO_LIMIT, points = 0)
    }
}
