/*
 * Shows a split-payment switch, a subtitle and a list of plans, all driven by SplitViewState
 * through render. render sets the switch, fills the list and picks the subtitle. When the view has
 * a coroutine scope, the switch change waits; without one it happens at once. Clicks on the switch
 * and the info button go to handlers stored in fields. Those fields are read when the click
 * happens, so a handler set after init still takes effect.
 */
package com.yandex.pay.feature.splitview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.yandex.pay.core.design.extensions.setOnAwaitClickListener
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.layouts.coroutunes.ScopedConstraintLayout
import com.yandex.pay.feature.splitview.databinding.SplitViewBinding
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScopedConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SplitViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Gets the switch's checked value from before the click, not the new value.
     */
    private var enablingHandler: ((previousState: Boolean) -> Unit)? = null
    private var splitInfoHandler: (() -> Unit)? = null

    /**
     * Nothing starts when the scope is created; the scope is used only by render.
     */
    override fun onScopeCreated(coroutineScope: CoroutineScope) = Unit

    private fun setSplitSubtitle(isUpgraded: Boolean) {
        val subtitle = context.getString(
            when {
                isUpgraded -> YpayStringIds.ypay_split_upgraded
                else -> YpayStringIds.ypay_split_pay_by_parts
            }
        )
        binding.subtitleView.text = subtitle
    }

    fun render(state: SplitViewState) {
        // This is read before any change, so it compares the state with what the switch showed
        // before this render.
        val needChangeState = binding.ypaySplitSwitch.isChecked != state.isEnabled

        binding.ypaySplitSwitch.isVisible = state.showSwitch

        // Apply the switch change with a delay when a scope is available
        scope?.launch {
            if (needChangeState) {
                // needChangeState was captured before the launch, so a switch that already matches
                // the state is left alone. Otherwise the switch flips after 300 ms.
                delay(timeMillis = 300)
                binding.ypaySplitSwitch.isChecked = state.isEnabled
            }
        }.let { job ->
            // Without a scope the switch state is applied immediately.
            if (job == null) {
                // With no scope the value is assigned even when it already matches.
                binding.ypaySplitSwitch.isChecked = state.isEnabled
            }
        }

        // For example, two containers with 1 and 2 nested plans give 5 rows when enabled (each
        // root is followed by its nested plans). When disabled they give 2 rows, one root per
        // container, each carrying its nested-plan count.
        when (state.isEnabled) {
            true -> {
                binding.plansList.submitList(
                    state
                        .plansState
                        .planContainers
                        .flatMap { planContainer ->
                            listOf(planContainer.rootSplitPlan) + planContainer.nestedPlans
                        }.map { splitPlan ->
                            SplitPlanItemState(
                                plan = splitPlan,
                                splitViewState = state,
                            )
                        }
                )
            }

            false -> {
                binding.plansList.submitList(
                    state
                        .plansState
                        .planContainers
                        .map { planContainer ->
                            SplitPlanItemState(
                                plan = planContainer.rootSplitPlan,
                                splitViewState = state,
                                nestedPlansCount = planContainer.nestedPlans.size,
                            )
                        }
                )
            }
        }

        setSplitSubtitle(
            isUpgraded = state.isUpgraded,
        )
    }

    fun setupEnablingHandler(handler: (Boolean) -> Unit) {
        this.enablingHandler = handler
    }

    /**
     * The handler is passed straight to the list and not kept in this view.
     */
    fun setupPlanChangingHandler(handler: (SplitPlan) -> Unit) {
        binding.plansList.setupPlanChangingHandler(handler)
    }

    fun setupSplitInfoHandler(handler: () -> Unit) {
        this.splitInfoHandler = handler
    }

    init {
        binding.ypaySplitSwitch.setOnClickListener { onSwitchClicked(binding, this, it) }
        // splitInfoHandler is looked up on each click, so a null handler makes the click do
        // nothing.
        binding.ypaySplitInfo.setOnAwaitClickListener(800) { splitInfoHandler?.invoke() }
    }

    private companion object {
        /**
         * The switch state is toggled here in code, then the handler gets the old value. For
         * example, a switch that was off becomes checked and the handler receives false.
         */
        private fun onSwitchClicked(binding: SplitViewBinding, splitView: SplitView, view: View) {
            val prevState = binding.ypaySplitSwitch.isChecked
            binding.ypaySplitSwitch.isChecked = prevState.not()
            splitView.enablingHandler?.invoke(prevState)
        }
    }
}
