/*
 * Supplies the ErrorsDiModule for an ErrorFragment by asking Injector with that fragment as the
 * key, and every call repeats the lookup.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.errors.di.ErrorsDiModule

internal class NotAvailableComponentProvider(private val fragment: ErrorFragment) : () -> ErrorsDiModule {

    override fun invoke(): ErrorsDiModule {
        return Injector.getLazyComponent(fragment, ErrorsDiModule::class.java)
    }
}
