/*
 * Pairs a PlusCardInfo with a selection flag; the default is unselected and wraps the error-state
 * PlusCardInfo.DEFAULT_STATE.
 */
package com.yandex.pay.core.widgets.plus.card

public data class PlusCardStateView(val isSelected: Boolean, val info: PlusCardInfo) {
    public companion object {
        public val DEFAULT_STATE: PlusCardStateView =
            PlusCardStateView(
                isSelected = false,
                info = PlusCardInfo.DEFAULT_STATE
            )
    }
}
