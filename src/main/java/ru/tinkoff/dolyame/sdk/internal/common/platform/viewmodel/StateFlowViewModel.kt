/*
 * Turns a nullable flow into a StateFlow in viewModelScope. The upstream runs only while something
 * collects it, and readers see null until the first value arrives.
 */
package ru.tinkoff.dolyame.sdk.internal.common.platform.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal open class StateFlowViewModel : ViewModel() {

    fun <T : Any> Flow<T?>.toStateFlow(): StateFlow<T?> =
        stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )
}
