/*
 * A ViewModel factory that ignores the requested class and returns whatever the lambda builds,
 * using an unchecked cast.
 */
package com.yandex.pay.core.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory(private val viewModelProvider: () -> Any) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelProvider() as T
    }
}
