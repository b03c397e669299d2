/*
 * Base view model for the error screen: it seeds the state with the given session id and leaves
 * what retry and close do to subclasses.
 */
package com.yandex.pay.base.presentation.features.error

import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.AppNavigator
import com.yandex.pay.core.network.models.session.SessionIdBox

abstract class BaseErrorViewModel(
    storeConfig: IntentScopes,
    router: AppNavigator,
    sessionId: SessionIdBox,
) : MviViewModel<BackendErrorUiState, BackendErrorSideEffect>(
    initialState = BackendErrorUiState(sessionId),
    storeConfig = storeConfig,
    router = router,
) {

    /**
     * Called both by back presses and by the retry button.
     */
    abstract fun restartFlow()
    abstract fun close()
}
