/*
 * Returns the same fragment on every call and feeds ViewModelOwnerProvider in OtpFragment.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
