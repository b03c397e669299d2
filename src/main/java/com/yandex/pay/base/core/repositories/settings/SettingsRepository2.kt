/*
 * Public holder for UserSettingsState, whose subclasses supply the starting state and update it
 * through the inherited reduce.
 */
package com.yandex.pay.base.core.repositories.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.base.StateRepository

abstract class SettingsRepository2(
    initialState: UserSettingsState
) : StateRepository<UserSettingsState>(initialState)
