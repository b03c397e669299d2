/*
 * Builds the adapter delegate that renders UserCardContract items taken from a list of Any. Each
 * view holder gets its own inflated BaseCardBinding and hands binding over to CardItemBinder,
 * which reports card taps through the given handler.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.BaseCardBinding
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal fun baseCardDelegate(
    cardSelectionHandler: (UserCardInfo.CardId) -> Unit
) = adapterDelegateViewBinding<UserCardContract, Any, BaseCardBinding>(
    viewBinding = { layoutInflater: LayoutInflater,
                    root: ViewGroup ->
        BaseCardBinding.inflate(
            layoutInflater,
            root,
            false
        )
    },
    layoutInflater = { parent ->
        LayoutInflater.from(parent.context)
    }
) {
    // Registers one binder per view holder. It runs on every bind, so the listener and views are
    // refreshed for the item bound at that time.
    bind(CardItemBinder(this, cardSelectionHandler))
}
