/*
 * Replaces the billingContactId in the stored user settings with the given ContactId, leaving the
 * state alone when no settings are held.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.SettingsRepository2
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SetContactEmailUseCase(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: SettingsRepository2,
) : DispatchedUseCase<ContactId, Unit>(dispatchers.default) {

    override suspend fun run(params: ContactId) {
        val contactId = params

        // Empty and Cleared hold no settings value, so they are returned unchanged and the call
        // does nothing.
        userSettingsRepository.reduce { state ->
            when (state) {
                is UserSettingsState.Empty -> state
                is UserSettingsState.Cleared -> state
                is UserSettingsState.Initial -> {
                    // An Initial state becomes Updated, carrying its value with only
                    // billingContactId replaced.
                    UserSettingsState.Updated(state.value.copy(billingContactId = contactId))
                }
                is UserSettingsState.Updated -> {
                    // copy keeps any other fields of Updated and of the settings.
                    state.copy(value = state.value.copy(billingContactId = contactId))
                }
            }
        }
    }
}
