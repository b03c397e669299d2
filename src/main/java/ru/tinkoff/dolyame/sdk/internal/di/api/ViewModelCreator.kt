package ru.tinkoff.dolyame.sdk.internal.di.api

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds one feature's ViewModel from its saved state. */
internal fun interface ViewModelCreator {
    fun create(savedStateHandle: SavedStateHandle): ViewModel
}
