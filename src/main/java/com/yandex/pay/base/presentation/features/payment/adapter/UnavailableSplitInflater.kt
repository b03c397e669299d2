/*
 * Inflates the unavailable split layout for the list, passing false so the view stays detached and
 * RecyclerView can attach it to the parent.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.base.databinding.UnavailableSplitItemBinding

internal object UnavailableSplitInflater : (LayoutInflater, ViewGroup) -> UnavailableSplitItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): UnavailableSplitItemBinding =
        UnavailableSplitItemBinding.inflate(layoutInflater, root, false)
}
