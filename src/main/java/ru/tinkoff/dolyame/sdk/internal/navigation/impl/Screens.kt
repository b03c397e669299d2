/*
 * Builds Cicerone screens for the SDK's flows. Each FragmentScreen wraps a lambda that creates a
 * fresh fragment and puts its string argument into a Bundle, and browserScreen wraps an Intent
 * that opens a URL. The navigator calls the lambda with its FragmentFactory or Context only when
 * the screen is opened, so arguments are captured when the screen is built but the fragment or
 * intent is created later.
 */
package ru.tinkoff.dolyame.sdk.internal.navigation.impl

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.tinkoff.dolyame.sdk.internal.feature.auth.error.AuthErrorFragment
import ru.tinkoff.dolyame.sdk.internal.feature.auth.otp.OtpFragment
import ru.tinkoff.dolyame.sdk.internal.feature.auth.phone.PhoneFragment
import ru.tinkoff.dolyame.sdk.internal.feature.bid.BidFragment
import ru.tinkoff.dolyame.sdk.internal.feature.errors.BidAlreadyCreatedErrorFragment
import ru.tinkoff.dolyame.sdk.internal.feature.errors.ErrorFragment
import ru.tinkoff.dolyame.sdk.internal.feature.loader.ProgressFragment

internal class Screens {
    /**
     * Uri.parse does not validate the URL; FLAG_ACTIVITY_NEW_TASK lets the intent start even from
     * a non-activity context.
     */
    fun browserIntent(url: String, context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun loaderFragment(fragmentFactory: FragmentFactory) = ProgressFragment()
    fun phoneFragment(fragmentFactory: FragmentFactory) = PhoneFragment()
    fun errorFragment(fragmentFactory: FragmentFactory) = ErrorFragment()
    fun errorsFragment(fragmentFactory: FragmentFactory) = BidAlreadyCreatedErrorFragment()

    /**
     * Argument keys differ per fragment: this one uses "link", while otpFragment stores the same
     * kind of value under "KEY_LINK".
     */
    fun bidFragment(link: String, fragmentFactory: FragmentFactory) = BidFragment().apply {
        arguments = bundleOf("link" to link)
    }
    fun otpFragment(link: String, fragmentFactory: FragmentFactory) = OtpFragment().apply {
        arguments = bundleOf("KEY_LINK" to link)
    }
    /**
     * errorCode may be null, and bundleOf then stores a null String under the key.
     */
    fun errorCodeFragment(errorCode: String?, fragmentFactory: FragmentFactory) = AuthErrorFragment().apply {
        arguments = bundleOf("KEY_ERROR_CODE" to errorCode)
    }

    fun errorsScreen() = FragmentScreen { errorsFragment(it) }
    fun loaderScreen() = FragmentScreen { loaderFragment(it) }
    fun phoneScreen() = FragmentScreen { phoneFragment(it) }
    fun errorScreen() = FragmentScreen { errorFragment(it) }
    fun bidScreen(link: String) = FragmentScreen { bidFragment(link, it) }
    fun otpScreen(link: String) = FragmentScreen { otpFragment(link,it) }
    fun errorCodeScreen(errorCode: String?) = FragmentScreen { errorCodeFragment(errorCode, it) }

    /**
     * AppNavigator starts this intent as a new activity instead of changing fragments.
     */
    fun browserScreen(url: String) = ActivityScreen { browserIntent(url, it) }
}
