/*
 * Loads user info through the coordinator's repository and may return null.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import ru.tinkoff.dolyame.sdk.internal.model.UserInfo

internal class UserInfoLoadingAction(
    private val coordinator: SdkCoordinator
) {
    suspend operator fun invoke(): UserInfo? =
        coordinator.userInfoRepository.loadUserInfo()
}
