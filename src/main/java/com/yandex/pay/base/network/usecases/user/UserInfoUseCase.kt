/*
 * Loads the current user's details. performRequest calls PayApi.getUserInfo and builds UserDetails
 * from the DTO, loading the avatar image along the way. Because the mapping is already done,
 * transformResponse passes the result through. As a UnitRequestUseCase it takes no input params.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.mvi.usecases.UnitRequestUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.request.user.UserInfoRequest
import com.yandex.pay.core.network.tools.ImageLoader
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class UserInfoUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val networkDrawableLoader: ImageLoader
) : UnitRequestUseCase<UserDetails, UserDetails>(
    dispatchers
) {

    private suspend fun userAvatar(userInfo: UserInfoDto): UserAvatar? {
        // Uses the high-density URL first and the low-density one second. If neither is present it
        // returns null without loading anything.
        val avatarUrl = userInfo.avatar?.hidpiUrl ?: userInfo.avatar?.lodpiUrl ?: return null
        val drawable = networkDrawableLoader.loadImage(avatarUrl)
        // A null drawable gives a null avatar, so the user details are still built.
        return drawable?.let { UserAvatar(it) }
    }

    override fun transformResponse(response: UserDetails): UserDetails {
        return response
    }

    override suspend fun performRequest(): Result<UserDetails> {
        val request = UserInfoRequest()
        // map runs only on success, so a failed getUserInfo Result passes through as it is. The
        // avatar load runs inside map and adds its time to this request. A missing hasPhone is
        // read as false.
        return api.getUserInfo(request).map { response ->
            UserDetails(
                name = response.name,
                uid = response.uid,
                avatar = userAvatar(response),
                hasPhone = response.hasPhone ?: false
            )
        }
    }
}
