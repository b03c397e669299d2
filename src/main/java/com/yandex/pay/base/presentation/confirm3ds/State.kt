/*
 * Full screen state: the header description plus the current 3DS UI state.
 */
package com.yandex.pay.base.presentation.confirm3ds

public data class State(
    public val description: Description,
    public val confirm3DsUiState: Confirm3DsUiState,
)
