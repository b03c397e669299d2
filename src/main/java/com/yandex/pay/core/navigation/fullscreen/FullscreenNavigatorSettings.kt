/*
 * Pairs the NavController that FullscreenNavigatorBase drives with an activity lookup function.
 */
package com.yandex.pay.core.navigation.fullscreen

import androidx.navigation.NavController

internal data class FullscreenNavigatorSettings(
    val activityResolver: () -> Any?,
    val navController: NavController
)
