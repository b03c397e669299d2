/*
 * Supplies OtpFragment's router from the auth component's Cicerone router lazy.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import com.github.terrakok.cicerone.Router

internal class RouterProvider(
    private val fragment: OtpFragment
) : () -> Router {

    override fun invoke(): Router {
        return fragment.authComponent.ciceroneRouterLazy.value
    }
}
