/*
 * Watches the settings state flow and calls updateUserSettingsUseCase with the value of each new
 * Updated state. Cleared, Empty and Initial states pass through without a call. Collection runs in
 * the scope given to bindOnScope and stops when the returned Job or that scope is cancelled.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase
import com.yandex.pay.core.mvi.usecases.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsSyncMiddleware(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    private val updateUserSettingsUseCase: UserCardsUseCase
): ScopeBinder {
    override fun bindOnScope(scope: CoroutineScope): Job {
        // distinctUntilChanged drops any state equal to the one just before it, so emitting the
        // same Updated value again does not call the use case twice in a row.
        return getSettingsStateFlowUseCase.execute()
            .distinctUntilChanged()
            .onEach { state ->
                when (state) {
                    is UserSettingsState.Cleared -> Unit
                    is UserSettingsState.Empty -> Unit
                    is UserSettingsState.Initial -> Unit
                    is UserSettingsState.Updated -> updateUserSettingsUseCase.execute(state.value)
                }
            }
            .launchIn(scope)
    }
}
