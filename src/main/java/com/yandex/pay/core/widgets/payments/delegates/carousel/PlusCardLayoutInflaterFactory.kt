/*
 * Gives the Plus card delegate a LayoutInflater built from the parent's context, so inflated views
 * inherit its theme.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.ViewGroup

internal object PlusCardLayoutInflaterFactory : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
