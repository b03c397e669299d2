/*
 * Mirrors the auth token state into the settings repository. Authorized triggers an account fetch
 * and stores the result, and Unauthorized resets settings to Empty. Token states are handled one
 * at a time, so each fetch finishes before the next state is processed.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.SettingsRepository2
import com.yandex.pay.base.core.usecases.network.user.UserAccountUseCase
import com.yandex.pay.base.data.middleware.ScopeBinder
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UserSettingsMiddleware(
    private val authFacade: IAuthFacade,
    private val userSettingsRepository: SettingsRepository2,
    private val getUserSettingsUseCase: UserAccountUseCase
) : ScopeBinder {

    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach {
                // Token states other than these two match no branch and leave settings unchanged.
                when(it) {
                    is AuthState.Unauthorized -> clearUserSettings()
                    is AuthState.Authorized -> refreshUserSettings()
                }
            }
            .launchIn(scope)
    }
    private suspend fun fetchUserSettings(): UserSettingsState {
        val userAccount = getUserSettingsUseCase.execute(Unit).getOrNull()
        // A successful fetch becomes Initial wrapping the account, and a failed one becomes
        // Cleared. Cleared stays distinct from the Empty state set on Unauthorized.
        return userAccount?.let {
            UserSettingsState.Initial(userAccount)
        } ?: UserSettingsState.Cleared
    }

    private suspend fun refreshUserSettings() {
        val userDetails = fetchUserSettings()
        userSettingsRepository.reduce(SetUserSettingsReducer(userDetails))
    }

    private fun clearUserSettings() {
        userSettingsRepository.reduce(ClearUserSettingsReducer)
    }
}
