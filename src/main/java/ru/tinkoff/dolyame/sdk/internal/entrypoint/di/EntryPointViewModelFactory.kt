/*
 * A singleton ViewModelProvider.Factory that passes both create overloads to one
 * ComponentViewModelFactory. That factory is built from the key resolver, the release listener and
 * the creator lookup.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.tinkoff.dolyame.sdk.internal.di.api.ComponentViewModelFactory
import ru.tinkoff.dolyame.sdk.internal.di.api.ReleaseListener

internal object EntryPointViewModelFactory : ViewModelProvider.Factory {

    /**
     * Built once for the singleton. The three arguments are positional, so their order must follow
     * ComponentViewModelFactory's constructor.
     */
    private val viewModelFactory = ComponentViewModelFactory(
        ComponentKeyResolver,
        ReleaseListener,
        ViewModelCreatorLookup,
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelFactory.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return viewModelFactory.create(modelClass, extras)
    }

}
