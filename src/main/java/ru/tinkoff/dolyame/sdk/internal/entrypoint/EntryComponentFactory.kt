/*
 * Obtains this activity's EntryPointComponent from Injector.getLazyComponent, passing the activity
 * and the component class, on each invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.entrypoint.di.EntryPointComponent

internal class EntryComponentFactory(private val activity: DolyameActivity) :
    () -> EntryPointComponent {
    override fun invoke(): EntryPointComponent {
        return Injector.getLazyComponent(activity, EntryPointComponent::class.java)
    }
}
