/*
 * startAuth asks the fullscreen router to open the auth fragment route. It then returns the auth
 * facade's authEvents, so navigation is requested before that value reaches the caller.
 */
package com.yandex.pay.feature.auth.impl.internal

import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import javax.inject.Inject

internal class AuthFeature @Inject constructor(
    private val router: FullscreenRouter,
    private val authFacade: IAuthFacade,
) : AuthFeatureApi {

    override fun startAuth() = run {
        router.navToScreenRoute(ScreenRoute("yandex-pay://auth/fragment"))
        authFacade.authEvents
    }

    companion object
}
