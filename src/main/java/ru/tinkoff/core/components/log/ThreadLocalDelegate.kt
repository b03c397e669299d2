package ru.tinkoff.core.components.log

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Utility delegate class to control access to [ThreadLocal] values
 *
 * @property initializer [ThreadLocal.initialValue] initial value for [ThreadLocal]
 */
internal class ThreadLocalDelegate<T>(
    private val initializer: () -> T,
) : ReadOnlyProperty<Any?, T> {

    /**
     * initialValue runs lazily, once per thread, on that thread's first get.
     */
    private val threadLocal = object : ThreadLocal<T>() {
        override fun initialValue(): T? {
            return initializer.invoke()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // !! throws if the initializer returned null, so T should be non-null.
        return threadLocal.get()!!
    }
}
