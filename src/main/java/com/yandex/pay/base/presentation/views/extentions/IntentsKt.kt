/*
 * Builds explicit Intents; intentFor converts a Kotlin class reference to its Java class and
 * delegates to createIntent.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

internal fun <T> createIntent(ctx: Context, clazz: Class<out T>): Intent {
    return Intent(ctx, clazz)
}

internal fun Context.intentFor(activityClass: KClass<*>): Intent =
    createIntent(this, activityClass.java)
