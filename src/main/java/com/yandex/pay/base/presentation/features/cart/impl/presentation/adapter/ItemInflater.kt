/*
 * Gives the item delegate a LayoutInflater taken from the parent's context, so rows use that
 * context's theme.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
