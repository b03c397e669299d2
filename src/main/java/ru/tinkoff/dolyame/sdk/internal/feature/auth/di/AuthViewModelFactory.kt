/*
 * Android view-model factory for the auth screens that forwards both create overloads to one
 * shared ComponentViewModelFactory, assembled from the auth key factory, ReleaseListener and
 * ViewModelBuilder.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.tinkoff.dolyame.sdk.internal.di.api.ComponentViewModelFactory
import ru.tinkoff.dolyame.sdk.internal.di.api.ReleaseListener

internal object AuthViewModelFactory : ViewModelProvider.Factory {

	val delegate = ComponentViewModelFactory(ComponentKeyFactory, ReleaseListener, ViewModelBuilder)

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return delegate.create(modelClass)
	}

	override fun <T : ViewModel> create(
		modelClass: Class<T>,
		extras: CreationExtras
	): T {
		// Overriding this overload sends creation with extras to the delegate instead of letting
		// it fall back to the one-argument create.
		return delegate.create(modelClass, extras)
	}
}
