/*
 * The back action for OtpFragment, which calls exit on the fragment's router.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

internal class ExitNavigationAction(
    private val fragment: OtpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.router.exit()
    }
}
