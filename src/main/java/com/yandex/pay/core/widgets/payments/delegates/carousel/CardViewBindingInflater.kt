/*
 * Inflates the user-card binding without attaching it to the parent, because the RecyclerView adds
 * each item view itself once the holder is created.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.core.widgets.databinding.CarouselCardBinding

internal object CardViewBindingInflater : (LayoutInflater, ViewGroup) -> CarouselCardBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): CarouselCardBinding {
        return CarouselCardBinding.inflate(layoutInflater, root, false)
    }
}
