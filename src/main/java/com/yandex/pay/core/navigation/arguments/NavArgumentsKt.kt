/*
 * Wraps primitive values as typed navigation arguments and packs a named argument map into a
 * Bundle.
 */
package com.yandex.pay.core.navigation.arguments

import android.os.Bundle
import androidx.navigation.NavType

fun Int.toNavArg(): NavigationArg = NavigationArg(NavType.IntType, this)
fun String.toNavArg(): NavigationArg = NavigationArg(NavType.StringType, this)
fun Boolean.toNavArg(): NavigationArg = NavigationArg(NavType.BoolType, this)

/**
 * Map keys become Bundle keys, and an empty map gives an empty Bundle.
 */
fun Map<String, NavigationArg>.toBundle(): Bundle = Bundle().also { bundle ->
    entries.forEach { (argName, arg) ->
        arg.putToBundle(bundle, argName)
    }
}
