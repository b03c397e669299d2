/*
 * Runs success when the device SDK level is at least api, otherwise runs failure.
 */
package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.helper.utils

import android.os.Build

inline fun doIfApi(api: Int, success: (() -> Unit), failure: (() -> Unit)) =
    if (Build.VERSION.SDK_INT >= api) {
        success()
    } else {
        failure()
    }
