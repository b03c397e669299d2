/*
 * Ends the hosting activity with a payment result packed into the result intent, and defines which
 * result counts as cancellation.
 */
package com.yandex.pay.presentation.navigation

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.yandex.pay.YPayResult
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorBase
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigatorSettings

internal class ResultFullscreenNavigator(
    private val settings: FullscreenNavigatorSettings
) : FullscreenNavigatorBase(settings) {
    private fun buildResultIntent(result: Parcelable): Intent = Intent().apply {
        putExtra("result_key", result)
    }

    /**
     * The result comes back with RESULT_FIRST_USER and under the key "result_key", so the caller
     * must read both. If activityResolver returns something other than an Activity, the cast
     * throws.
     */
    override fun finish(result: Parcelable) {
        val activity = settings.activityResolver.invoke() as Activity
        activity.apply {
            setResult(
                Activity.RESULT_FIRST_USER,
                buildResultIntent(result)
            )
            finish()
        }
    }

    /**
     * Cancelling the flow produces the Cancelled result.
     */
    override fun getCancelResult(): Parcelable = YPayResult.Cancelled
}
