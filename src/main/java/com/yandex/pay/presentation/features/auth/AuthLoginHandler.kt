/*
 * Handles a successful login by resetting fullscreen navigation to a feature screen chosen from
 * the app mode passed in at construction.
 */
package com.yandex.pay.presentation.features.auth

import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.presentation.main.AppMode
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi5
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi2

internal class AuthLoginHandler(
    private val router: FullscreenRouter,
    private val payFlow: AppMode,
) : AuthListener {

    /**
     * The when covers every AppMode without an else, so any new mode fails to compile until it is
     * mapped to a screen class.
     */
    private fun targetScreenClass(): Class<out FeatureNavigator> {
        return when (payFlow) {
            AppMode.WEB -> FeatureScreenNavApi2::class.java
            AppMode.NATIVE -> FeatureScreenNavApi5::class.java
        }
    }

    override fun onSuccessLogin() {
        router.newRootChainFlow(targetScreenClass())
    }
}
