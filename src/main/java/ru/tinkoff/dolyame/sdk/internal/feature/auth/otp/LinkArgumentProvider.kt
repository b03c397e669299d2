/*
 * Reads the link stored under OtpFragment.KEY_LINK. It is null when the arguments or the key are
 * absent.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

internal class LinkArgumentProvider(
    private val fragment: OtpFragment
) : () -> String? {

    override fun invoke(): String? {
        return fragment.arguments?.getString(OtpFragment.KEY_LINK)
    }
}
