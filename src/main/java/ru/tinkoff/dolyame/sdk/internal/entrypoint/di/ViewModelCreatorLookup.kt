/*
 * Maps a requested view model class to an instance built by the component's viewModelCreator.
 * DolyameEntryViewModel is the only class it knows.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint.di

import androidx.lifecycle.SavedStateHandle
import ru.tinkoff.dolyame.sdk.internal.entrypoint.DolyameEntryViewModel

internal object ViewModelCreatorLookup : (EntryPointComponent, Class<*>, SavedStateHandle) -> Any? {

    override operator fun invoke(component: EntryPointComponent, model: Class<*>, args: SavedStateHandle): Any? {
        // Matches the exact class, so a subclass or any other class returns null.
        return when (model) {
            DolyameEntryViewModel::class.java -> component.viewModelCreator.create(args)
            else -> null
        }
    }

}
