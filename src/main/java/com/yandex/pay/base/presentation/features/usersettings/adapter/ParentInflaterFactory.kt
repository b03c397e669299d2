/*
 * Supplies a LayoutInflater built from the parent view's context, so rows inflate with the
 * parent's theme.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentInflaterFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
