/*
 * Full-screen error fragment with no state or side effects, whose view model comes from a factory
 * in a dependency-injected component. Both buttons call onBackPressed on the view model, and the
 * status bar is forced to a fixed colour.
 */
package com.yandex.pay.base.presentation.features.error.split

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding

internal class ErrorFragment : MviFragment<Unit, Unit>(LayoutIds.ypay_fragment_error) {

    /**
     * Runs lazily on first access: it finds the nearest ComponentProvider, casts its component to
     * FeatureComponentFactories and builds a scoped error component, whose factory creates the
     * view model.
     */
    override val viewModel by viewModels<ErrorViewModel> {
        val component by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .errorComponentFactory()
                .create()
        }
        val viewModelCreator: ViewModelCreator = component.errorViewModelFactory
        // Passes the fragment's arguments and the current back stack entry's saved state handle,
        // which is null when there is no entry; the lambda checks the creator kind and hands the
        // handle only to a saved-state factory.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (viewModelCreator) {
                is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
            }
        }
    }

    private val bindingDelegate = viewBinding(YpayFragmentErrorBinding::bind)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mainButton.setOnClickListener { viewModel.onBackPressed() }
        binding.backButton.setOnClickListener { viewModel.onBackPressed() }
        super.onViewCreated(view, savedInstanceState)
    }

    // The error screen always uses its own status bar colour, ignoring the requested one.
    override fun setupStatusBar(statusBarColor: Int, isDarkText: Boolean) {
        // Dark text is requested only in light mode, because the flag is the negation of
        // isDarkMode.
        super.setupStatusBar(
            ColorRes.ypay_default_50,
            !requireContext().resources.isDarkMode,
        )
    }
}
