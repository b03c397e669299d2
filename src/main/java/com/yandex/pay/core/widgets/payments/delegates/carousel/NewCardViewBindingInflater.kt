/*
 * Inflates the new-card tile binding without attaching it to the parent, because the RecyclerView
 * adds each item view itself once the holder is created.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yandex.pay.core.widgets.databinding.CarouselNewCardBinding

internal object NewCardViewBindingInflater : (LayoutInflater, ViewGroup) -> CarouselNewCardBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): CarouselNewCardBinding {
        return CarouselNewCardBinding.inflate(layoutInflater, root, false)
    }
}
