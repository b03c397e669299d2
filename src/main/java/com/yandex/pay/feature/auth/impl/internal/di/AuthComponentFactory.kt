/*
 * Builds a fresh Dagger AuthComponent from the given dependencies on every call. Any reuse through
 * the weak component store is left to callers.
 */
package com.yandex.pay.feature.auth.impl.internal.di

import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies

object AuthComponentFactory : FeatureComponentFactory<AuthDependencies, AuthComponent> {
    override fun create(dependencies: AuthDependencies): AuthComponent {
        return DaggerAuthComponent
            .factory()
            .create(dependencies)
    }
}
