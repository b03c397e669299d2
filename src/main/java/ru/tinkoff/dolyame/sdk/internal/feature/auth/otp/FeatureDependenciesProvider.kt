/*
 * Hands OtpFragment the AuthViewModelFactory object to use as the factory producer for its
 * OtpViewModel.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthViewModelFactory

internal object FeatureDependenciesProvider : () -> AuthViewModelFactory {

    override fun invoke(): AuthViewModelFactory {
        return AuthViewModelFactory
    }
}
