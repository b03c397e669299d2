/*
 * Lays out the payments of a split plan as a row of SplitProgressItemView cells. render picks a
 * path by payment count. Up to four payments each get a cell, and a single Flow helper places them
 * by view id. Longer plans get just two cells, joined by an explicit ConstraintSet: the first
 * payment and a summary of the rest. Both paths first remove the cells held in progressItems, then
 * store the new ones there. This way repeated renders replace cells rather than pile them up.
 * Colors come from the plan's paletteOverlay when set, else from createPalette.
 */
package com.yandex.pay.feature.splitview.parts.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.feature.splitview.model.InstallmentStatus
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency

// A ConstraintLayout for a split plan, showing every payment in a single Flow row.
// Plans with more than 4 payments show only the first payment and a summary of the remaining ones
// (their count, the usual payment day and the next payment amount).
internal class SplitProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val flow = Flow(context)
    /**
     * Cells added by the latest render; each render removes them before adding new ones.
     */
    private var progressItems: List<SplitProgressItemView> = emptyList()
    /**
     * Used both as the Flow's horizontal gap and as the start margin of the compact summary cell.
     */
    private val gridGap = context.resources.getDimensionPixelSize(DimenRes.ypay_grid_6)
    private var lastPlan: SplitPlan? = null

    init {
        // ConstraintSet connections below target this view's id, so it must have one.
        if (id == View.NO_ID) id = View.generateViewId()
        flow.id = View.generateViewId()
        flow.setHorizontalGap(gridGap)
        flow.setOrientation(Flow.HORIZONTAL)
        // Pins the first and last cells to the edges and spreads the rest evenly between them.
        flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        flow.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(flow)
    }

    /**
     * PAID and EXPECTED switch between two color families by isFirstPaidRequired; COMING and
     * CANCELED share the default grey, FAILED has its own color.
     */
    private fun createPalette(isFirstPaidRequired: Boolean): PlanColorsPalette =
        PlanColorsPalette(
            mapOf(
                InstallmentStatus.COMING to getColor(ColorRes.ypay_default_200),
                InstallmentStatus.PAID to getColor(
                    if (isFirstPaidRequired) ColorRes.ypay_color_4_200 else ColorRes.ypay_color_6_200
                ),
                InstallmentStatus.EXPECTED to getColor(
                    if (isFirstPaidRequired) ColorRes.ypay_color_4_400 else ColorRes.ypay_color_6_400
                ),
                InstallmentStatus.CANCELED to getColor(ColorRes.ypay_default_200),
                InstallmentStatus.FAILED to getColor(ColorRes.ypay_color_1_400)
            )
        )

    private fun createProgressItem(currency: Currency): SplitProgressItemView =
        SplitProgressItemView(context, currency).apply {
            // Flow.referencedIds and ConstraintSet both address cells by id, so each cell needs a
            // unique one.
            id = View.generateViewId()
        }

    /**
     * First cell wraps its width at the top-start corner. The summary cell takes the rest of the
     * width after a gridGap margin, with its top and bottom matched to the first cell.
     */
    private fun constrainPair(first: SplitProgressItemView, last: SplitProgressItemView) {
        ConstraintSet()
            .apply { clone(this@SplitProgressView) }
            .apply {
                // Start view
                constrainHeight(first.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainWidth(first.id, ConstraintSet.WRAP_CONTENT)
                connect(first.id, ConstraintSet.START, this@SplitProgressView.id, ConstraintSet.START)
                connect(first.id, ConstraintSet.TOP, this@SplitProgressView.id, ConstraintSet.TOP)
                // End view
                constrainHeight(last.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainWidth(last.id, ConstraintSet.MATCH_CONSTRAINT)
                setMargin(last.id, ConstraintSet.START, gridGap)
                connect(last.id, ConstraintSet.START, first.id, ConstraintSet.END)
                connect(last.id, ConstraintSet.TOP, first.id, ConstraintSet.TOP)
                connect(last.id, ConstraintSet.BOTTOM, first.id, ConstraintSet.BOTTOM)
                connect(last.id, ConstraintSet.END, this@SplitProgressView.id, ConstraintSet.END)
            }
            .also {
                // Both cells are added before applyTo so the cloned constraints reach them as
                // children.
                addView(first)
                addView(last)
            }
            .applyTo(this)
    }

    private fun renderCompact(splitPlan: SplitPlan, currency: Currency) {
        if (splitPlan.payments.isEmpty()) return
        progressItems.forEach { removeView(it) }
        // Flow must stop referencing the removed cells; the compact layout does not use Flow.
        flow.referencedIds = intArrayOf()

        val firstView = createProgressItem(currency)
        val lastView = createProgressItem(currency)
        // Only payments[0] gets its own cell; the tail cell summarizes from index 1 onward, e.g.
        // six payments give one cell plus a "5 more" summary.
        firstView.renderItemState(
            splitPlan.payments[0],
            splitPlan.paletteOverlay ?: createPalette(splitPlan.isFirstPayRequired)
        )
        lastView.renderTailState(
            splitPlan.payments,
            splitPlan.paletteOverlay ?: createPalette(splitPlan.isFirstPayRequired)
        )
        constrainPair(firstView, lastView)
        progressItems = listOf(firstView, lastView)
        requestLayout()
    }

    private fun renderFlowItems(splitPlan: SplitPlan, currency: Currency) {
        progressItems.forEach { removeView(it) }
        flow.referencedIds = intArrayOf()

        // One cell per payment, in payment order; the index links each cell to its payment below.
        val items: List<SplitProgressItemView> = splitPlan.payments.map { createProgressItem(currency) }

        // Cloning keeps the existing constraints, including the Flow's, when the set is applied.
        val constraintSet = ConstraintSet().apply { clone(this@SplitProgressView) }
        items.forEachIndexed { index, view ->
            constraintSet.apply {
                constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT)
                constrainDefaultWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
            }
            addView(view)
            view.renderItemState(
                splitPlan.payments[index],
                splitPlan.paletteOverlay ?: createPalette(splitPlan.isFirstPayRequired)
            )
        }
        constraintSet.applyTo(this)

        // Set after the cells are added, so the Flow finds each referenced id among the children.
        flow.referencedIds = items.map { it.id }.toIntArray()
        progressItems = items
        requestLayout()
    }

    fun render(splitPlan: SplitPlan, currency: Currency) {
        if (lastPlan == splitPlan) return

        // E.g. four payments give four Flow cells, while five switch to the first-plus-summary
        // layout.
        if (splitPlan.payments.size > 4)
            renderCompact(splitPlan, currency)
        else
            renderFlowItems(splitPlan, currency)
    }

}
