/*
 * Builds the launch intent for a payment app found by the scanner by writing the contract's
 * extras, plus theme, locale and option extras, onto that app's explicit intent; result parsing is
 * inherited from BaseStrategy.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.YPayContract
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YandexPay
import com.yandex.pay.internal.strategy.BaseStrategy
import com.yandex.pay.internal.strategy.yandex.presentation.PayApplication

internal class YandexPayStrategy(private val payApplication: PayApplication) : BaseStrategy() {

    private val intentHelper = YPayContract()

    override fun getStartIntent(
        context: Context,
        yPayContractParams: YPayContractParams
    ): Intent {

        // apply mutates the Intent held by payApplication, so repeated calls write onto the same
        // object; putExtras copies every extra of the contract intent, and a null one adds
        // nothing.
        val packageStartIntent = payApplication.packageStartIntent.apply {
            intentHelper.createIntent(
                context,
                yPayContractParams
            )?.let(this::putExtras)

            putExtra("client_models_version", "1.0.0")
            putExtra("theme_overlay", YandexPay.getTheme().name)
            putExtra("locale_overlay", YandexPay.getLocale().name)
            // androidx activity result launchers read this key and use the bundle as the launch
            // options.
            putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", Bundle().apply {
                putInt(
                    "android.activity.splashScreenStyle",
                    0b1
                )
            })
        }
        return packageStartIntent
    }

}
