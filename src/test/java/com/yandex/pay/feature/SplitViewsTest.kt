/*
 * Renders SplitView and SplitResultView in a Robolectric activity from hand-built plans and reads
 * their children through the generated bindings. The state holds two plan containers; the first
 * has root plan a with alternatives b and c, the second has d alone. So the list shows four items
 * with split on and two roots with split off. The result test varies the payment count to see how
 * the progress is grouped.
 */
package com.yandex.pay.feature

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.yandex.pay.feature.splitview.SplitResultView
import com.yandex.pay.feature.splitview.SplitView
import com.yandex.pay.feature.splitview.databinding.SplitItemBinding
import com.yandex.pay.feature.splitview.databinding.SplitProgressItemBinding
import com.yandex.pay.feature.splitview.databinding.SplitViewBinding
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.InstallmentStatus
import com.yandex.pay.feature.splitview.model.PlansState
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitPlanContainer
import com.yandex.pay.feature.splitview.model.SplitViewState
import java.util.Currency
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The split views: the plan list with its switch, and the result's progress. */
@RunWith(RobolectricTestRunner::class)
class SplitViewsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 24 * 3600_000L

    /**
     * Payments fall 14 days apart from the epoch, so payment 2 is at day 28. Each payment is
     * "1000", whatever the count.
     */
    private fun plan(id: String, count: Int, firstPay: Boolean = true) = SplitPlan(
        ConstructorId(id), "0", "4000", List(count) { SplitPayment(InstallmentStatus.COMING, "1000", Date(it * 14 * day)) },
        isFirstPayRequired = firstPay, isUpgradeRequired = false,
    )

    /**
     * b is chosen, so with split on the second listed item, after a, is the one with progress.
     */
    private fun state(enabled: Boolean, upgraded: Boolean = false) = SplitViewState(
        Currency.getInstance("RUB"),
        PlansState(ConstructorId("b"), listOf(SplitPlanContainer(plan("a", 4), listOf(plan("b", 6), plan("c", 2))), SplitPlanContainer(plan("d", 4)))),
        isUpgraded = upgraded, isEnabled = enabled, showSwitch = true,
    )

    /**
     * Rebinds every child of plansList as an item; call it again after each render to see the new
     * items.
     */
    private fun items(view: SplitView) = SplitViewBinding.bind(view).plansList.let { list ->
        (0 until list.childCount).map { SplitItemBinding.bind(list.getChildAt(it) as ViewGroup) }
    }

    @Test
    fun `split on lists every plan with the chosen one's progress, off lists the roots with their hidden count`() {
        val view = SplitView(activity)
        val switched = mutableListOf<Boolean>()
        val chosen = mutableListOf<String>()
        view.setupEnablingHandler { switched += it }
        view.setupPlanChangingHandler { chosen += it.constructorId.value }

        view.render(state(enabled = true, upgraded = true))
        val on = items(view)
        assertEquals(4, on.size)
        // Only the chosen plan, b, shows its progress.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), on.map { it.ypayProgressView.visibility })
        assertEquals(View.VISIBLE, on[0].ypaySplitItemRadio.visibility)
        assertEquals("Split upgraded", SplitViewBinding.bind(view).subtitleView.text)
        // on[2] is c, an alternative of a, so tapping it reports "c" to the plan-changing handler.
        on[2].root.performClick()
        assertEquals(listOf("c"), chosen)

        view.render(state(enabled = false))
        val off = items(view)
        assertEquals(2, off.size)
        // With split off only roots are listed. The first root's description counts its two
        // alternatives, b and c; d has none, so its description is hidden.
        assertEquals("2 Split options format", off[0].ypayExpandDescription.text)
        assertEquals(listOf(View.VISIBLE, View.GONE), off.map { it.ypayExpandDescription.visibility })
        assertEquals(View.GONE, off[0].ypaySplitItemRadio.visibility)
        assertEquals("Split pay by parts", SplitViewBinding.bind(view).subtitleView.text)

        // A tap asks to turn split on; the switch keeps showing the state until a render changes it.
        SplitViewBinding.bind(view).ypaySplitSwitch.performClick()
        assertEquals(listOf(true), switched)
        assertEquals(false, SplitViewBinding.bind(view).ypaySplitSwitch.isChecked)
    }

    @Test
    fun `the result shows up to four payments one by one, more as the first and a summary of the rest`() {
        // Takes the result's second child as the progress container and keeps only its ViewGroup
        // children, each bound as a progress item.
        fun progress(count: Int) = SplitResultView(activity).apply { render(plan("r", count), Currency.getInstance("RUB")) }
            .let { result -> (0 until (result.getChildAt(1) as ViewGroup).childCount).map { (result.getChildAt(1) as ViewGroup).getChildAt(it) } }
            .filterIsInstance<ViewGroup>().map { SplitProgressItemBinding.bind(it) }

        // Up to four payments, each gets its own item.
        assertEquals(4, progress(4).size)
        // With six payments there are two items: the first payment, and one that sums up the other
        // five, whose amount line is the next-dates format followed by the first item's amount.
        val compact = progress(6)
        assertEquals(2, compact.size)
        assertEquals("5 Split payment announcement common format", compact[1].progressDateView.text)
        assertEquals("Split next dates amount format " + compact[0].amountView.text, compact[1].amountView.text)
    }
}
