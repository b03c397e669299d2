/*
 * Asks PaymentAppScanner for qualifying apps on every getStrategy call and wraps the best one in a
 * YandexPayStrategy, returning null when none qualifies.
 */
package com.yandex.pay.internal.strategy.yandex

import android.content.Context
import com.yandex.pay.internal.strategy.PaymentStrategy
import com.yandex.pay.internal.strategy.yandex.presentation.PayApplication
import com.yandex.pay.internal.strategy.yandex.presentation.PaymentAppScanner

internal class PayStrategyFinder(private val context: Context) {

    private val paymentAppFinder: PaymentAppScanner

    init {
        paymentAppFinder = PaymentAppScanner(
            context.applicationContext.packageName,
            context.packageManager
        )
    }

    fun getStrategy(): PaymentStrategy? {
        val applications = paymentAppFinder.find()

        val highestVersion: Int? = applications.maxByOrNull { it.paySdkVersion }?.paySdkVersion

        // Highest SDK version wins first, then the lowest priority, with minByOrNull keeping the
        // first of equal ones; e.g. (v3,p2),(v3,p1),(v2,p0) gives (v3,p1). With no apps
        // highestVersion is null and nothing passes the filter.
        return applications.filter { it.paySdkVersion == highestVersion }
            .minByOrNull { it.priority }
            ?.let(::YandexPayStrategy)
    }
}
