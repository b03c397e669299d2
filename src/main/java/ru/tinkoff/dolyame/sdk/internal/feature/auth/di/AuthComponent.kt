/*
 * Builds the auth feature's view models from one WebDependencies instance: each ViewModelCreator
 * reads its dependencies anew on every call, while the lazy fields cache single dependencies for
 * screens that pull them directly.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.di

import ru.tinkoff.dolyame.sdk.internal.di.api.ViewModelCreator
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.WebDependencies
import ru.tinkoff.dolyame.sdk.internal.feature.auth.otp.OtpViewModel
import ru.tinkoff.dolyame.sdk.internal.feature.auth.phone.PhoneInputViewModel

internal class AuthComponent(val dependencies: WebDependencies) {

	/**
	 * Each lazy reads its dependency on the first .value call and returns that cached object
	 * afterwards; AuthErrorFragment reads its dependencies through these.
	 */
	val cookieManagerLazy = lazy { dependencies.cookieManager }
	val analyticsTrackerLazy = lazy { dependencies.analyticsLogger }
	val flowCoordinatorLazy = lazy { dependencies.flowCoordinator }
	val paymentRepositoryLazy = lazy { dependencies.paymentRepository }
	val ciceroneRouterLazy = lazy { dependencies.ciceroneRouter }

	val phoneViewModelFactoryCreator: ViewModelCreator = ViewModelCreator { savedStateHandle ->
		PhoneInputViewModel(
			savedStateHandle,
			dependencies.configRepository,
			dependencies.paymentRepository,
			dependencies.checkoutCoordinator,
			dependencies.orderRepository,
			dependencies.authCoordinator,
			dependencies.screenManager,
			dependencies.analyticsSender
		)
	}

	/**
	 * The SavedStateHandle is ignored, so OtpViewModel gets no saved state, unlike
	 * PhoneInputViewModel above.
	 */
	val otpViewModelFactoryCreator: ViewModelCreator = ViewModelCreator { _ ->
		OtpViewModel(
			dependencies.ciceroneRouter,
			dependencies.userRepository,
			dependencies.authCoordinator,
			dependencies.analyticsSender,
			dependencies.remoteLogger,
			dependencies.navigator
		)
	}
}
