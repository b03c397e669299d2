/*
 * Supplies the shared AuthViewModelFactory as a no-argument function, the shape activityViewModels
 * accepts as its factory producer.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import androidx.lifecycle.ViewModelProvider
import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthViewModelFactory

internal object AuthModuleProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = AuthViewModelFactory
}
