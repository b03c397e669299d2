/*
 * Drives the user settings screen, which shows a list of settings rows with a back button. The
 * view model is built lazily from a scoped feature component. Each state the view model emits
 * reaches `render`, which passes the items to a RecyclerView adapter. Row clicks flow back through
 * the adapter to `viewModel.onListItemClick`, and back-button clicks go to
 * `viewModel.onBackPressed`.
 */
package com.yandex.pay.base.presentation.features.usersettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentUserSettingsBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.usersettings.adapter.UserSettingsAdapter
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

internal class UserSettingsFragment : MviFragment<UserSettingsState, Any>(R.layout.ypay_fragment_user_settings) {

    // The view model comes from the scoped feature component and may use the back stack's saved state.
    override val viewModel: UserSettingsViewModel by viewModels {
        // The component is found from this fragment through `ComponentFinder` and cast to
        // `FeatureComponentFactories`; if the found component is some other type, the cast throws
        // `ClassCastException`.
        val component: UserSettingsComponent by scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .userSettingsComponentFactory()
                .create()
        }
        val creator = component.userSettingsViewModel
        // NoArgFactory creators ignore the saved-state handle and only SavedStateFactory ones receive it.
        // With no current back stack entry, the handle passed is null.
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

    /**
     * The adapter captures a reference to `viewModel`, so the first access here also forces the
     * view model to be created.
     */
    private val adapter: UserSettingsAdapter by lazyUnsafe {
        UserSettingsAdapter(viewModel::onListItemClick)
    }

    private val binding by viewBinding(YpayFragmentUserSettingsBinding::bind)

    /**
     * Calling `super.render` first keeps the base fragment's handling. `EmptyState` leaves the
     * adapter's current list untouched, so any rows already shown stay on screen.
     */
    override fun render(state: UserSettingsState) {
        super.render(state)
        when (state) {
            UserSettingsState.EmptyState -> {}
            is UserSettingsState.UserSettingsList -> adapter.submitList(state.items)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached only once the view exists, because `binding` is bound to the
        // created view.
        binding.ypaySettingsList.adapter = adapter
        binding.ypaySettingsList.disableUpdatesAnimation()

        // The back button only notifies the view model; this fragment never pops navigation
        // itself.
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }
}
