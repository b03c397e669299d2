/*
 * Builds ViewModels from a DI component. The component is looked up with the requested ViewModel
 * class as its key, the viewModelProvider extension picks the instance and gets a SavedStateHandle
 * from the creation extras, and clearing the ViewModel passes the same class to releaseListener.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

internal class ComponentViewModelFactory<C>(
    private val componentProvider: (Any) -> Any?,
    private val releaseListener: (Any) -> Unit,
    private val viewModelProvider: C.(Class<*>, SavedStateHandle) -> Any?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val component = componentProvider(modelClass) as C
        val viewModel = viewModelProvider(component, modelClass, extras.createSavedStateHandle()) as? T

        // A null result means the component has no ViewModel for this class.
        if (viewModel == null) {
            throw IllegalStateException("Unknown ViewModel ${modelClass.name}")
        }

        // Runs when the ViewModel is cleared, so the component held under this class key can be
        // freed.
        viewModel.addCloseable { releaseListener(modelClass) }

        return viewModel
    }
}
