/*
 * Exposes the settings repository's stateFlow of UserSettingsState as a flow use case;
 * GetSettingsUseCase reads from it.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.SettingsRepository2
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow

internal class GetSettingsStateFlowUseCase(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: SettingsRepository2,
) : FlowDispatchedUseCase<Unit, UserSettingsState>(dispatchers.default) {

    /**
     * Every state variant, including Empty and Cleared, passes through unfiltered; callers choose
     * which ones to ignore.
     */
    override fun run(params: Unit): Flow<UserSettingsState> =
        userSettingsRepository.stateFlow
}
