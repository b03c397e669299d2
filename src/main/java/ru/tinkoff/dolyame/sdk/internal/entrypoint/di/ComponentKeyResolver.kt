/*
 * Resolves a key object to its EntryPointComponent through Injector.getLazyComponent, as the first
 * argument to ComponentViewModelFactory.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector

internal object ComponentKeyResolver : (Any) -> Any? {

    override operator fun invoke(keyObject: Any): Any? =
        Injector.getLazyComponent(keyObject, EntryPointComponent::class.java)
}
