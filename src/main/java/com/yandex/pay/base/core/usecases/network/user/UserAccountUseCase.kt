/*
 * Adapts a parameterless backend use case returning UserSettings into a BackendUseCaseAdapter,
 * with Unit as the request type.
 */
package com.yandex.pay.base.core.usecases.network.user

import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.core.mvi.usecases.BackendUseCaseAdapter
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase

internal class UserAccountUseCase(backendUseCase: RequestResponseUseCase<Unit, *, *, UserSettings>) : BackendUseCaseAdapter<Unit, UserSettings>(backendUseCase)
