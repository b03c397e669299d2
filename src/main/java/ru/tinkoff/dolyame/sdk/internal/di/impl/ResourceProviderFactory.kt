/*
 * A stateless singleton that returns a new ActivityScopeProvider, built without arguments, on
 * every invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider

internal object ResourceProviderFactory : () -> Any {
    override fun invoke(): Any {
        return ActivityScopeProvider()
    }
}
