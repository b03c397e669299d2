/*
 * Shows payment methods as a horizontal carousel built from three delegates: user cards, Plus
 * cards and an add-new-card tile. Each delegate calls back into this view, which forwards the
 * event to the action stored by setup, and clicks do nothing until setup runs. render hands a list
 * to the adapter, and CarouselItemDiffCallback matches items by kind and id.
 */
package com.yandex.pay.core.widgets.payments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselPlusCardDelegate
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo.CardId as PlusCardId
import com.yandex.pay.core.widgets.recycler.DelegatesListAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

public class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The delegates capture member functions and lambdas rather than the nullable actions. Because
     * of this, actions replaced by a later setup call are still the ones used.
     */
    private val adapter = DelegatesListAdapter(
        arrayOf(
            carouselCardDelegate(::onCardClick),
            carouselPlusCardDelegate(
                { plusCardId -> notifyPlusItemClick(plusCardId) },
                { notifyOpenPlusCardClick() },
                { notifyRetrySyncCard(it) }
            ),
            carouselNewCardDelegate(::onNewCardClick)
        ),
        CarouselItemDiffCallback()
    )

    /**
     * This is read once at construction. The decoration below applies it to both sides of every
     * card, so neighbouring cards end up two spacings apart.
     */
    private val cardSpacingPx = context.getDimension(DimenRes.ypay_grid_4).toInt()

    private var onNewCardClickAction: (() -> Unit)? = null
    /**
     * This action and onRetrySyncCard accept a null id, matching the nullable Plus card id.
     */
    private var onPlusItemClickAction: ((id: PlusCardId?) -> Unit)? = null
    private var onCardClickAction: ((id: UserCardInfo.CardId) -> Unit)? = null
    private var onOpenPlusCardClickAction: (() -> Unit)? = null
    private var onRetrySyncCard: ((id: PlusCardId?) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        addItemDecoration(
            object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: State
                ) {
                    // Both the left and right offsets are set, so the first and last cards also
                    // keep one spacing from the edges.
                    outRect.right = cardSpacingPx
                    outRect.left = cardSpacingPx
                }
            }
        )
        disableUpdatesAnimation()
    }

    internal fun onCardClick(id: UserCardInfo.CardId) {
        onCardClickAction?.invoke(id)
    }

    internal fun onNewCardClick() {
        onNewCardClickAction?.invoke()
    }

    private fun notifyOpenPlusCardClick() {
        onOpenPlusCardClickAction?.invoke()
    }

    private fun notifyRetrySyncCard(id: PlusCardId?) {
        onRetrySyncCard?.invoke(id)
    }

    private fun notifyPlusItemClick(id: PlusCardId?) {
        onPlusItemClickAction?.invoke(id)
    }

    public fun render(state: List<CardContract>) {
        adapter.submitList(state)
    }

    /**
     * The Plus card open and retry actions default to no-ops, so callers may leave them out.
     * Calling setup again replaces all five actions.
     */
    public fun setup(
        onNewCardClickAction: () -> Unit,
        onPlusItemClickAction: ((id: PlusCardId?) -> Unit),
        onCardClickAction: (id: UserCardInfo.CardId) -> Unit,
        onOpenPlusCardClickAction: () -> Unit = {},
        onRetrySyncCard: (id: PlusCardId?) -> Unit = {}
    ) {
        this.onNewCardClickAction = onNewCardClickAction
        this.onPlusItemClickAction = onPlusItemClickAction
        this.onCardClickAction = onCardClickAction
        this.onOpenPlusCardClickAction = onOpenPlusCardClickAction
        this.onRetrySyncCard = onRetrySyncCard
    }

    private class CarouselItemDiffCallback : DiffUtil.ItemCallback<CardContract>() {
        override fun areItemsTheSame(oldItem: CardContract, newItem: CardContract): Boolean {
            // Items of different kinds never match, so an item that changes kind becomes a remove
            // plus an insert.
            return when {
                oldItem is PlusCardContract && newItem is PlusCardContract -> {
                    // Plus cards compare by their nullable id value, so two Plus cards that both
                    // have no id count as the same item.
                    oldItem.plusCardInfo.info.cardId?.value == newItem.plusCardInfo.info.cardId?.value
                }
                oldItem is UserCardContract && newItem is UserCardContract -> {
                    oldItem.stateView.cardId.value == newItem.stateView.cardId.value
                }
                // Any two add-new-card items match, so the tile keeps its position and is rebound
                // only if equals differs.
                oldItem is AddNewCardContract && newItem is AddNewCardContract -> true
                else -> false
            }
        }

        /**
         * Contents compare by equals. When it returns false for two matched items, the adapter
         * rebinds that item.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CardContract, newItem: CardContract): Boolean =
            oldItem == newItem
    }
}
