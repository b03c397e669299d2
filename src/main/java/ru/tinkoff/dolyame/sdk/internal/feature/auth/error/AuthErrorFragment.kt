/*
 * Shows the authentication-error info screen with a support button and a change-number button. Its
 * dependencies come lazily from the AuthComponent that Injector returns for this fragment, so
 * nothing is resolved until first use. When the view is created, it logs a shown event carrying
 * the error code from the arguments and then fills the info view. Closing the screen and choosing
 * a new number both replace the navigation chain with the phone input screen.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.error

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import ru.galsavia.R
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorCodeEventBuilder
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ScreenAnalyticsImpl
import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.EmptyEventConfig
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator
import ru.tinkoff.dolyame.sdk.internal.feature.auth.di.AuthComponent
import ru.tinkoff.dolyame.sdk.internal.model.accessIconPath

internal class AuthErrorFragment : BaseFragment(R.layout.dolyame_fragment_info_screen) {

	companion object {
		/**
		 * Arguments key for the error code; if it is absent, null is passed to
		 * ErrorCodeEventBuilder.
		 */
		const val KEY_ERROR_CODE = "KEY_ERROR_CODE"
	}

	private val binding by viewBinding(InfoScreenBindingFactory)

	private val authComponentLazy = lazy { Injector.getLazyComponent(this, AuthComponent::class.java) }
	/**
	 * Each of these reads through authComponentLazy, so the first one touched also resolves the
	 * component.
	 */
	private val analyticsTrackerLazy = lazy { authComponentLazy.value.analyticsTrackerLazy.value }
	private val coordinatorLazy = lazy { authComponentLazy.value.flowCoordinatorLazy.value }
	private val repositoryLazy = lazy { authComponentLazy.value.paymentRepositoryLazy.value }
	private val routerLazy = lazy { authComponentLazy.value.ciceroneRouterLazy.value }

	override val backIcon: Int = R.drawable.dolyame_ic_close
	/**
	 * Unlike onChangePhoneClick, this path sends no analytics event.
	 */
	override val backAction: () -> Unit = {
		// Restart the flow from the phone input screen
		val coordinator = coordinatorLazy.value as SdkCoordinator
		coordinator.router.newRootChain(coordinator.screenProvider.phoneScreen())
	}
	override val router: Router
		get() = routerLazy.value

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(analyticsTrackerLazy.value as ScreenAnalyticsImpl).analytics.trackEvent(
			"Error_Auth_Screen_Shown",
			ErrorCodeEventBuilder(arguments?.getString(KEY_ERROR_CODE))
		)

		with(binding.infoView) {
			// Requires the payment repository to be a ConfigRepositoryImpl, otherwise the cast
			// throws; the logo URL comes from its local config's accessIconPath.
			setLogoFromImageUrl((repositoryLazy.value as ConfigRepositoryImpl).localConfigHandler.getConfig().accessIconPath)
			setTitle(R.string.dolyame_error_auth_title)
			setDescription(R.string.dolyame_error_auth_text)
			setPrimaryButtonText(R.string.dolyame_error_call_support, ::onCallSupportClick)
			setSecondaryButtonText(R.string.dolyame_error_auth_new_number, ::onChangePhoneClick)
		}
	}

	private fun onCallSupportClick(view: View) {
		// Launched on the view's lifecycle scope, so the support call is cancelled if the view is
		// destroyed first.
		viewLifecycleOwner.lifecycleScope.launch {
			coordinatorLazy.value.openSupport("error_auth_screen")
		}
	}

	private fun onChangePhoneClick(view: View) {
		(analyticsTrackerLazy.value as ScreenAnalyticsImpl).analytics.trackEvent("Change_Phone_Button", EmptyEventConfig)
		val coordinator = coordinatorLazy.value as SdkCoordinator
		// newRootChain drops the back stack, so Back cannot return to this error screen.
		coordinator.router.newRootChain(coordinator.screenProvider.phoneScreen())
	}
}
