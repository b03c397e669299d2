/*
 * UI state whose only field is the session id shown and copied on screen.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.core.network.models.session.SessionIdBox

data class BackendErrorUiState(
    val sessionId: SessionIdBox,
)
