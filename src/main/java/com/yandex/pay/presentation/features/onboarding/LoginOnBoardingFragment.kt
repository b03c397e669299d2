/*
 * Shows the login onboarding screen and passes its two button taps and the screen-shown signal to
 * LoginOnBoardingViewModel. The view model is built lazily on first access. The activity component
 * found from this fragment creates the onboarding component, and that component's creator is
 * wrapped in a saved-state factory fed with the fragment arguments and the current back-stack
 * entry's handle. The click handlers only call view model methods, and all resulting work happens
 * there.
 */
package com.yandex.pay.presentation.features.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.LayoutIds
import com.yandex.pay.bolt.databinding.LoginOnboardingBinding
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.di.activity.ActivityComponent
import com.yandex.pay.presentation.features.onboarding.di.OnboardingComponent

internal class LoginOnBoardingFragment(
) : MviFragment<OnboardingSingleton, Nothing>(LayoutIds.ypay_fragment_login_onboarding) {

    /**
     * Only the SavedStateFactory branch receives the handle, and a NoArgFactory ignores it. The
     * handle is null when the nav controller has no current back-stack entry.
     */
    override val viewModel: LoginOnBoardingViewModel by viewModels(
        factoryProducer = {
            // The view model factory comes from the onboarding component scoped to this fragment
            val component: OnboardingComponent by scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as ActivityComponent)
                    .loginOnBoardingComponentFactory()
                    .create()
            }
            val creator: ViewModelCreator = component.loginOnBoardingViewModelFactory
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
        },
    )

    private val binding by viewBinding(
        LoginOnboardingBinding::bind,
    )

    /**
     * The view parameter is unused, and it exists so the function reference matches the click
     * listener signature.
     */
    private fun onLoginClick(view: View) {
        viewModel.onStartLogin()
    }

    private fun onBackClick(view: View) {
        viewModel.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the shown event is sent again each time the view is
        // recreated.
        viewModel.onScreenShow()
        binding.apply {
            loginButton.setOnClickListener(::onLoginClick)
            backButton.setOnClickListener(::onBackClick)
        }
    }
}
