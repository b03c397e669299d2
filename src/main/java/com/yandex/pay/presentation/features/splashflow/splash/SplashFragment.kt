/*
 * Hosts the splash screen, typed by the payment result, and builds its view model from a splash
 * component made through the activity component. The factory lambda runs only on first access to
 * the view model, so the fragment must be attached by then for findNavController to work. The
 * current back stack entry's saved state is passed only to creators that need it.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.paymentsheet.PaymentResult
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.ActivityComponent

internal class SplashFragment : BaseSplashFragment<PaymentResult>() {

    override val viewModel: SplashViewModel by viewModels {
        // The splash component is scoped to this fragment
        val splashComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .splashComponentFactory()
                .create()
        }
        val creator: ViewModelCreator = splashComponent.splashViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (creator) {
                is ViewModelCreator.NoArgFactory -> creator.create()
                is ViewModelCreator.SavedStateFactory -> creator.create(savedStateHandle)
            }
        }
    }
}
