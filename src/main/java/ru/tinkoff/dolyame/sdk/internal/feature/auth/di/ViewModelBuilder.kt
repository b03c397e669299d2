/*
 * Chooses the AuthComponent creator for a requested view-model class and passes the
 * SavedStateHandle on; any other class yields null instead of throwing.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.di

import androidx.lifecycle.SavedStateHandle
import ru.tinkoff.dolyame.sdk.internal.feature.auth.otp.OtpViewModel
import ru.tinkoff.dolyame.sdk.internal.feature.auth.phone.PhoneInputViewModel

internal object ViewModelBuilder : (AuthComponent, Class<*>, SavedStateHandle) -> Any? {
	/**
	 * Matching is by exact Class, so a subclass of either view model also returns null.
	 */
	override fun invoke(component: AuthComponent, modelClass: Class<*>, args: SavedStateHandle): Any? = when (modelClass) {
		PhoneInputViewModel::class.java -> component.phoneViewModelFactoryCreator.create(args)
		OtpViewModel::class.java -> component.otpViewModelFactoryCreator.create(args)
		else -> null
	}
}
