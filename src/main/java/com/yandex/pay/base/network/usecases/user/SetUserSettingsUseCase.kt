/*
 * Saves user settings. SettingsConverter turns the domain UserSettings into their network form,
 * PayApi.setUserSettings sends them, and the settings in the reply are converted back. One
 * converter serves both directions through convert and reverse.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.SettingsConverter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.UserSettingsResponse
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SetUserSettingsUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val converter: SettingsConverter
) : RequestResponseUseCase<UserSettings, SetUserSettingsRequest, UserSettingsResponse, UserSettings>(
    dispatchers
) {
    override suspend fun performRequest(request: SetUserSettingsRequest): Result<UserSettingsResponse> {
        return api.setUserSettings(request)
    }

    override fun transformRequest(params: UserSettings): SetUserSettingsRequest {
        // SetUserSettingsRequest wraps the converted form.
        return SetUserSettingsRequest(converter.convert(params))
    }

    override fun transformResponse(response: UserSettingsResponse): UserSettings {
        // The result is built from the settings in the response, not from the params that were
        // sent, so it reflects whatever the reply holds.
        return converter.reverse(response.userSettings)
    }
}
