/*
 * Gives an avatar drawable its own type, which the inline class usually keeps unboxed at runtime.
 */
package com.yandex.pay.base.core.models.user

import android.graphics.drawable.Drawable
import kotlin.jvm.JvmInline

@JvmInline
value class UserAvatar(val image: Drawable)
