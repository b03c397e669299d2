/*
 * Returns the current user settings once a non-Empty state is present, or null when they have been
 * cleared.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.first

internal class GetSettingsUseCase(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<Unit, UserSettings?>(dispatchers.default) {

    /**
     * The predicate skips Empty, so this suspends until a non-Empty state arrives; then Cleared
     * yields null and Initial or Updated yield their stored value.
     */
    override suspend fun run(params: Unit): UserSettings? =
        getSettingsStateFlowUseCase.execute()
            .first { it !is UserSettingsState.Empty }
            .let { state ->
                when (state) {
                    is UserSettingsState.Empty -> null
                    is UserSettingsState.Cleared -> null
                    is UserSettingsState.Initial -> state.value
                    is UserSettingsState.Updated -> state.value
                }
            }

}
