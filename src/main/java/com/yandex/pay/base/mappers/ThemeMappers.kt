/*
 * Translates the public Theme option into AppCompatDelegate night-mode constants, and a
 * source-only IntDef limits the returned Int to those three values.
 */
package com.yandex.pay.base.mappers

import androidx.annotation.IntDef
import androidx.annotation.RestrictTo
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.yandex.pay.base.api.Theme

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@IntDef(
    value = [MODE_NIGHT_YES, MODE_NIGHT_NO, MODE_NIGHT_FOLLOW_SYSTEM]
)
/**
 * Source retention means the annotation only guides lint checks and is not kept in compiled
 * classes.
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class AppCompatDelegateEnum

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@AppCompatDelegateEnum
public fun Theme.toAppCompatDelegateEnum(): Int {
    return when (this) {
        Theme.SYSTEM -> MODE_NIGHT_FOLLOW_SYSTEM
        Theme.LIGHT -> MODE_NIGHT_NO
        Theme.DARK -> MODE_NIGHT_YES
    }
}
