/*
 * Builds the intent that launches the payment screen and carries the session key, config, internal
 * dependencies and payment data as extras. An overlay activity class, if one is provided, takes
 * the place of the default YPayActivity.
 */
package com.yandex.pay.presentation.navigation

import android.content.Context
import android.content.Intent
import com.yandex.pay.InternalActivityDependencies
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentSessionKey
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.presentation.views.extentions.createIntent
import com.yandex.pay.base.presentation.views.extentions.intentFor
import com.yandex.pay.presentation.main.YPayActivity

internal class YPayIntentFactory internal constructor(
    private val sessionKey: PaymentSessionKey,
    private val config: BaseConfig,
    private val dependencies: InternalSessionDependencies?,
    private val overlayProvider: InternalActivityDependencies?,
) {

    /**
     * If overlayProvider and its activityOverlay are both non-null, the intent targets that class,
     * and otherwise it targets YPayActivity. Both branches set the same flags and the same four
     * extras under the same keys, so a change in one must be made in the other. dependencies may
     * be null and is still put as an extra.
     */
    fun createIntent(
        context: Context,
        paymentData: PaymentData
    ): Intent = overlayProvider?.activityOverlay
        ?.let { activityClass -> context.intentFor(activityClass) }
        ?.apply {
            // Together, SINGLE_TOP and CLEAR_TOP reuse a running instance of the target activity,
            // clear the activities above it and deliver this intent to its onNewIntent.
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("session_key_extra_key", sessionKey)
            putExtra("config_extra_key", config)
            putExtra("bolt_internal_dependencies_extra_key", dependencies)
            putExtra("payment_data_extra_key", paymentData)
        }
        ?: createIntent(context, YPayActivity::class.java).apply {
            flags = flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("session_key_extra_key", sessionKey)
            putExtra("config_extra_key", config)
            putExtra("bolt_internal_dependencies_extra_key", dependencies)
            putExtra("payment_data_extra_key", paymentData)
        }
}
