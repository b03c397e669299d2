package com.yandex.pay.feature.splitview.parts.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.yandex.pay.feature.splitview.anim.AnimatedItem
import com.yandex.pay.feature.splitview.anim.AnimatedItemView
import com.yandex.pay.feature.splitview.anim.AnimatedListView
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.parts.item.PlanItemView

// Animated list of split plan items. A plan chosen in any item is passed to the handler
// set via setupPlanChangingHandler.
internal class SplitPlansAnimatedList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AnimatedListView(context, attrs, defStyleAttr) {

    private var planChangingHandler: ((SplitPlan) -> Unit)? = null

    // Each item fills the list's width and wraps its content height
    override fun createItemView(item: AnimatedItem): AnimatedItemView {
        // The handler is read when a plan is chosen, not when the item is built, so items created
        // earlier still reach a handler set later. While it is null, choices are dropped.
        return PlanItemView(context) {
            planChangingHandler?.invoke(it)
        }.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Pass null to detach the current handler.
     */
    fun setupPlanChangingHandler(handler: ((SplitPlan) -> Unit)?) {
        planChangingHandler = handler
    }
}
