/*
 * Hosts the splash flow's server error screen and builds its view model from a splash component
 * made through the activity component. The component is kept on the splash graph's back stack
 * entry rather than on this fragment. A saved state factory then calls whichever create method
 * fits the creator's kind.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.error.BaseErrorFragment
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.ActivityComponent

internal class SplashServerErrorFragment : BaseErrorFragment() {

    override val viewModel: ServerErrorViewModel by viewModels {
        // The splash component lives as long as the splash navigation graph's back stack entry
        val splashComponent by findNavController().getBackStackEntry(ViewIds.splash_graph).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                .splashComponentFactory()
                .create()
        }
        val creator: ViewModelCreator = splashComponent.serverErrorViewModel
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
