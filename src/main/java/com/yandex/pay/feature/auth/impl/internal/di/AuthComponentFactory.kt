package com.yandex.pay.feature.auth.impl.internal.di

import com.yandex.pay.core.di.feature.FeatureComponentFactory
import com.yandex.pay.feature.auth.impl.api.dependencies.InitAuthDependencies

object AuthComponentFactory : FeatureComponentFactory<InitAuthDependencies, AuthComponent> {
    /**
     * Builds a new component on every call. Callers do their own caching in the weak store.
     */
    override fun create(dependencies: InitAuthDependencies): AuthComponent {
        return DaggerAuthComponent
            .factory()
            .create(dependencies)
    }
}
