/*
 * Returns the owner activity's default ViewModelProvider.Factory, read from the activity on each
 * call without caching it.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryProvider(private val owner: ComponentActivity) :
    () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
