/*
 * Replaces the cardId in the stored user settings with the given CardId, leaving the state alone
 * when no settings are held.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.SettingsRepository2
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SetUserNameUseCase(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: SettingsRepository2,
) : DispatchedUseCase<CardId, Unit>(dispatchers.default) {

    override suspend fun run(params: CardId) {
        val cardId = params

        // As with the contact update, Empty and Cleared are returned unchanged, so the call has no
        // effect.
        userSettingsRepository.reduce { state ->
            when (state) {
                is UserSettingsState.Empty -> state
                is UserSettingsState.Cleared -> state
                is UserSettingsState.Initial -> {
                    // Initial becomes Updated with only cardId replaced in its value.
                    UserSettingsState.Updated(state.value.copy(cardId = cardId))
                }
                is UserSettingsState.Updated -> {
                    // copy keeps the other fields of the Updated state and its settings.
                    state.copy(value = state.value.copy(cardId = cardId))
                }
            }
        }
    }
}
