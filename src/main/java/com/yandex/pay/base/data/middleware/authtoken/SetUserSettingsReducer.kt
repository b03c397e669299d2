/*
 * Reducer that ignores the current settings state and returns the state captured at construction.
 * UserSettingsMiddleware builds a new one for each fetch.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState

internal class SetUserSettingsReducer(private val userSettingsState: UserSettingsState) :
    (UserSettingsState) -> UserSettingsState {
    override fun invoke(it: UserSettingsState) = userSettingsState
}
