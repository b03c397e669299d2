package ru.tinkoff.dolyame.sdk.internal.di.api

import java.lang.ref.WeakReference

/**
 * Pairs a component class with its factory. Injector looks providers up by componentClass.
 */
class ComponentProvider(
    val componentClass: Class<*>,
    internal val provideComponent: () -> Any
) {

    // Weakly cached component instance, recreated on demand
    internal var componentRef: WeakReference<Any> = WeakReference(null)
}
