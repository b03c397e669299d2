/*
 * A stateless singleton that returns a new DispatcherProvider each time it is invoked.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.DispatcherProvider

internal object DispatcherProviderFactory : () -> Any {
    override fun invoke(): Any = DispatcherProvider()
}
