/*
 * Keeps DI components per owner object. init registers one ComponentProvider per component class.
 * getLazyComponent reuses a weakly held component or builds a new one, then pins it to a key
 * object. release unpins a key and, once no other key holds that component type, drops the cached
 * components. Keys sit in a WeakHashMap, so an owner that is garbage collected stops pinning its
 * component. The maps are plain unsynchronized collections, so lookups and releases are limited to
 * the main thread.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

import android.app.Application
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment

object Injector {

    /**
     * The strong values keep a component alive while its key is reachable; the provider's
     * WeakReference alone would let the component be collected.
     */
    internal val instancesByKey = WeakHashMap<Any, Any>()
    internal val providersByClass = hashMapOf<Class<*>, ComponentProvider>()
    internal val registered = AtomicBoolean(false)

    // UI thread check is skipped when running under Espresso
    private val isTestEnvironment by lazy {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun <T> getLazyComponent(
        fragment: BaseFragment,
        componentClass: Class<T>,
    ): T =
        getLazyComponent(fragment as Any, componentClass)

    @Suppress("UNCHECKED_CAST")
    fun <T> getLazyComponent(
        keyObject: Any,
        componentClass: Class<T>,
    ): T {
        ensureMainThread()

        val provider = providersByClass[componentClass]
            ?: error("You should provide ComponentProvider for ${componentClass.name}")

        val existingComponent = provider.componentRef.get()
        val component = if (existingComponent != null) {
            existingComponent
        } else {
            provider.provideComponent().also { provider.componentRef = WeakReference(it) }
        }

        // Replaces any earlier component stored for the same key.
        instancesByKey[keyObject] = component

        return component as T
    }

    private fun ensureMainThread() {
        if (isTestEnvironment) return

        if (Looper.myLooper() != Looper.getMainLooper()) {
            error("Must be called on the UI thread")
        }
    }

    /**
     * @param componentProvidersList providers of the components that can be requested
     */
    fun init(
        application: Application,
        componentProvidersList: List<ComponentProvider>,
    ) {
        instancesByKey.clear()
        providersByClass.clear()

        componentProvidersList.forEach { providerData ->
            providersByClass[providerData.componentClass] = providerData
        }

        // compareAndSet registers the activity callbacks only once, even when init runs again with
        // new providers.
        if (registered.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(
                InjectorActivityCallbacks()
            )
        }
    }

    private fun clearComponents(componentClass: Class<*>) {
        if (instancesByKey.isNotEmpty()) {
            val instances = instancesByKey.values
            // Removing through the values view deletes every entry whose component is an instance
            // of componentClass, whatever its key.
            val matching = instances.filterTo(HashSet<Any>()) { componentClass.isAssignableFrom(it.javaClass) }
            instances.removeAll(matching)
        }

        providersByClass[componentClass]?.componentRef?.clear()

        componentClass.interfaces.forEach { componentInterface ->
            providersByClass[componentInterface]?.componentRef?.clear()
        }
    }

    fun release(keyObject: Any) {
        ensureMainThread()

        val releasedComponentClass = instancesByKey[keyObject]?.javaClass ?: return

        instancesByKey.remove(keyObject)

        // Example: keys A and B both hold a component of class X. Releasing A leaves B still
        // holding X, so nothing is cleared until B is released too.
        val hasNoDuplicates = !instancesByKey.values
            .map { it.javaClass }
            .contains(releasedComponentClass)

        if (hasNoDuplicates) {
            ensureMainThread()
            // Components exposed through the released component's public methods are cleared by
            // their return types before the component's own class is cleared.
            releasedComponentClass.methods.forEach { method ->
                clearComponents(method.returnType)
            }
            clearComponents(releasedComponentClass)
        }
    }
}
