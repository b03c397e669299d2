/*
 * One qualifying payment app: its explicit launch intent, the SDK version from its metadata, and
 * its priority, where lower wins.
 */
package com.yandex.pay.internal.strategy.yandex.presentation

import android.content.Intent

internal data class PayApplication(
    val packageStartIntent: Intent,
    val paySdkVersion: Int,
    val priority: Int
)
