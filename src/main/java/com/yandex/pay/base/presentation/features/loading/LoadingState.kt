/*
 * Loading screen state; all three fields are nullable and default to null.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable

public data class LoadingState(
    val titleId: Int? = null,
    val subTitleId: Int? = null,
    val avatarDrawable: Drawable? = null
)
