/*
 * Turns off change animations so updated items rebind in place; an animator that isn't a
 * SimpleItemAnimator is left untouched.
 */
package com.yandex.pay.core.widgets.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

public fun RecyclerView.disableUpdatesAnimation() {
    (itemAnimator as? SimpleItemAnimator)?.let {
        it.supportsChangeAnimations = false
    }
}
