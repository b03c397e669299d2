/*
 * Looks up the AuthComponent for an OtpFragment through Injector. OtpFragment wraps this in lazy,
 * so the lookup runs on the first access of authComponent.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthComponent

internal class AuthComponentProvider(
    private val fragment: OtpFragment
) : () -> AuthComponent {

    override fun invoke(): AuthComponent {
        return Injector.getLazyComponent(fragment, AuthComponent::class.java)
    }
}
