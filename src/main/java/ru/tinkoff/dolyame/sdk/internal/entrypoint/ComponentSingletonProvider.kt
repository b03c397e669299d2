/*
 * A stateless singleton function that always hands back the same EntryPointViewModelFactory object
 * as the ViewModel factory.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.lifecycle.ViewModelProvider
import ru.tinkoff.dolyame.sdk.internal.entrypoint.di.EntryPointViewModelFactory

internal object ComponentSingletonProvider :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return EntryPointViewModelFactory
    }
}
