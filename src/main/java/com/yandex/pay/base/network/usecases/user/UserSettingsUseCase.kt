/*
 * Fetches the user's settings with PayApi.getUserSettings and turns them into the domain
 * UserSettings with SettingsConverter.reverse. As a UnitRequestUseCase it needs no params, and
 * each call builds a new request object.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.network.converters.SettingsConverter
import com.yandex.pay.core.mvi.usecases.UnitRequestUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.UserSettingsResponse
import com.yandex.pay.core.network.request.user.UserSettingsRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UserSettingsUseCase(
    dispatchers: CoroutineDispatchers,
    private val userSettingsConverter: SettingsConverter,
    private val api: PayApi
) : UnitRequestUseCase<UserSettingsResponse, UserSettings>(
    dispatchers
) {
    override fun transformResponse(response: UserSettingsResponse): UserSettings {
        // Only the userSettings field of the response is read.
        return userSettingsConverter.reverse(response.userSettings)
    }

    override suspend fun performRequest(): Result<UserSettingsResponse> {
        val request = UserSettingsRequest()
        return api.getUserSettings(request)
    }
}
