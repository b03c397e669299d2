package ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.utils

import android.os.Build

/**
 * Do [success] if current version of android >= [api].
 * Else do [failure]
 * @param api is minimum API level.
 * @param success is function which will executed when SDK_INT >= api.
 * @param failure is function which will executed when SDK_INT < api.
 */
fun doIfApi(api: Int, success: () -> Unit, failure: () -> Unit) {
    // Equality counts as supported, so on a device at exactly [api] the [success] branch runs.
    if (Build.VERSION.SDK_INT >= api) {
        success()
    } else {
        failure()
    }
}
