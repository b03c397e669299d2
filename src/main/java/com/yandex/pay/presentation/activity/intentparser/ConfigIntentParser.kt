/*
 * Reads the session config and internal dependencies placed as Parcelable extras in the hosting
 * activity's launch intent.
 */
package com.yandex.pay.presentation.activity.intentparser

import android.app.Activity
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.base.core.models.config.BaseConfig

internal class ConfigIntentParser(
    private val activity: Activity,
) {

    /**
     * Re-read from the current intent on every access; null when the extra is missing.
     */
    val payConfig: BaseConfig?
        get() = activity.intent.getParcelableExtra(CONFIG_EXTRA_KEY)

    internal val internalDependencies: InternalSessionDependencies?
        get() = activity.intent
            .getParcelableExtra(INTERNAL_DEPENDENCIES_EXTRA_KEY)

    companion object {
        private const val CONFIG_EXTRA_KEY = "config_extra_key"
        private const val INTERNAL_DEPENDENCIES_EXTRA_KEY = "bolt_internal_dependencies_extra_key"
    }
}
