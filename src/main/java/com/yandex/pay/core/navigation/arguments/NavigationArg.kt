/*
 * Pairs a value with its NavType so it can write itself into a Bundle under a given key.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import androidx.navigation.NavType

data class NavigationArg(
    private val type: NavType<*>,
    private val value: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    fun putToBundle(bundle: Bundle, key: String) = (type as NavType<Any?>).put(bundle, key, value)
}
