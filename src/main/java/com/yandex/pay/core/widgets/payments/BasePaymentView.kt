/*
 * Shows a vertical list of payment items through a DelegatesListAdapter whose only delegate is the
 * base card delegate. render submits a new list, and DiffUtil uses the nested callback to work out
 * what changed. The delegate sends card taps to onCardClick, which forwards them to the callback
 * stored by setup, so taps made before setup are dropped.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.PaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.base.baseCardDelegate
import com.yandex.pay.core.widgets.recycler.DelegatesListAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.core.widgets.view.ItemDividerDecoration

public class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The delegate gets a reference to onCardClick rather than to the action itself, so setup can
     * be called after construction and still take effect.
     */
    private val adapter = DelegatesListAdapter(
        arrayOf(baseCardDelegate(::onCardClick)),
        PaymentItemDiffCallback()
    )

    private var onCardClickAction: ((id: UserCardInfo.CardId) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        background = getCompatDrawable(DrawableIds.ypay_box_main_container)

        val spacing = context.resources.getDimensionPixelSize(DimenRes.ypay_grid_16)
        addItemDecoration(ItemDividerDecoration(context, spacing, spacing))

        setAdapter(adapter)
        disableUpdatesAnimation()
    }

    internal fun onCardClick(id: UserCardInfo.CardId) {
        onCardClickAction?.invoke(id)
    }

    public fun render(state: List<PaymentContract>) {
        adapter.submitList(state)
    }

    public fun setup(
        onCardClickAction: (id: UserCardInfo.CardId) -> Unit
    ) {
        this.onCardClickAction = onCardClickAction
    }

    private class PaymentItemDiffCallback : DiffUtil.ItemCallback<PaymentContract>() {
        override fun areItemsTheSame(oldItem: PaymentContract, newItem: PaymentContract): Boolean {
            // Identity comes only from user card ids. An item that is not a UserCardContract never
            // matches, so DiffUtil treats it as removed and re-inserted whenever a new list is
            // submitted.
            return oldItem is UserCardContract &&
                    newItem is UserCardContract &&
                    oldItem.stateView.cardId == newItem.stateView.cardId
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PaymentContract, newItem: PaymentContract): Boolean {
            // This relies on the contracts' equals. An item matched by id whose equals returns
            // false is rebound.
            return oldItem == newItem
        }
    }
}
