/*
 * Reducer that replaces any settings state with UserSettingsState.Empty. UserSettingsMiddleware
 * applies it on Unauthorized.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.UserSettingsState

internal object ClearUserSettingsReducer : (UserSettingsState) -> UserSettingsState {
    override fun invoke(it: UserSettingsState) = UserSettingsState.Empty
}
