/*
 * A saved-state ViewModel factory that hands the lambda a SavedStateHandle and casts the result,
 * without checking it, to the requested type.
 */
package com.yandex.pay.core.di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class ViewModelSavedStateFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle? = null,
    private val defaultHandle: SavedStateHandle? = null,
    private val viewModelProvider: (SavedStateHandle) -> Any,
) : AbstractSavedStateViewModelFactory(owner, bundle) {
    /**
     * If defaultHandle is given, it is used in place of the handle the base class built from the
     * owner's saved state and bundle.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelProvider(defaultHandle ?: handle) as T
    }
}
