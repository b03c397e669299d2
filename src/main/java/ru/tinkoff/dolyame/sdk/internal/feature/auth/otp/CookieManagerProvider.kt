/*
 * Gives OtpFragment the cookie manager held by its auth component by reading that component's lazy
 * value.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import android.webkit.CookieManager

internal class CookieManagerProvider(
    private val fragment: OtpFragment
) : () -> CookieManager {

    override fun invoke(): CookieManager {
        return fragment.authComponent.cookieManagerLazy.value
    }
}
