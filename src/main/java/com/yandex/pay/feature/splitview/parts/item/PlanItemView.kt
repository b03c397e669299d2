/*
 * Renders one split-payment plan row and animates its changes. render binds the title, annotation,
 * tags, radio image and progress, then applies visibility at once. renderAnimated binds the same
 * content but returns a combined AnimatorSet, built from the enabled and selected state and the
 * ADD or REMOVE action, and applies final visibility only when that animator completes. Both paths
 * cast the item to SplitPlanItemState and read the SplitViewState it carries. A click on the row
 * passes the bound plan to the onPlanSelect callback supplied by the owner.
 */
package com.yandex.pay.feature.splitview.parts.item

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.strings.StringResources
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.feature.splitview.anim.AnimatedItem
import com.yandex.pay.feature.splitview.anim.AnimatedItemView
import com.yandex.pay.feature.splitview.anim.AnimationAction
import com.yandex.pay.feature.splitview.anim.animateHide
import com.yandex.pay.feature.splitview.anim.animateResize
import com.yandex.pay.feature.splitview.anim.animateShow
import com.yandex.pay.feature.splitview.anim.onComplete
import com.yandex.pay.feature.splitview.databinding.SplitItemBinding
import com.yandex.pay.feature.splitview.model.OverpaymentStatus
import com.yandex.pay.feature.splitview.model.PaymentPeriod
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

internal class PlanItemView(
    context: Context,
    private val onPlanSelect: (SplitPlan) -> Unit,
) : AnimatedItemView(context) {

    /**
     * Inflates the item layout with this view passed as its parent, so the binding's views live
     * inside this AnimatedItemView.
     */
    private val binding = SplitItemBinding.inflate(LayoutInflater.from(context), this)

    override fun render(item: AnimatedItem) {
        // The cast throws ClassCastException for any other AnimatedItem, so callers must pass only
        // SplitPlanItemState here and in renderAnimated.
        val state = item as SplitPlanItemState
        bindItem(state)
        bindVisibility(state, state.splitViewState)
    }

    override fun renderAnimated(
        item: AnimatedItem,
        action: AnimationAction,
    ): Animator {
        val state = item as SplitPlanItemState
        bindItem(state)
        // Visibility is bound after the animation ends, so the final radio, progress and delimiter
        // state replaces whatever the animators left.
        return createItemAnimation(state, state.splitViewState, action)
            .onComplete { bindVisibility(state, state.splitViewState) }
    }

    private fun bindItem(state: SplitPlanItemState) {
        // The listener is replaced on every bind, so a reused view reports the plan it currently
        // shows rather than an earlier one.
        binding.root.setOnClickListener { onPlanSelect(state.plan) }
        binding.ypayProgressView.render(state.plan, state.splitViewState.splitCurrency)
        bindTitle(state, state.splitViewState)
        bindSelection(state.plan, state.splitViewState)
        bindAnnotation(state.plan, state.splitViewState)
        bindAnnotationTags(state.plan, state.splitViewState)
    }

    private fun bindTitle(state: SplitPlanItemState, viewState: SplitViewState) {
        // The count picks the plural form and also fills the format argument.
        binding.ypayExpandDescription.text = resources.getQuantityString(
            StringResources.ypay_split_options_format,
            state.nestedPlansCount,
            state.nestedPlansCount,
        )
        // The options hint shows only when nested plans exist and split is not enabled.
        if (state.nestedPlansCount == 0 || state.splitViewState.isEnabled) {
            binding.ypayExpandDescription.hide()
        } else {
            binding.ypayExpandDescription.show()
        }
        val plan = state.plan
        // With first payment required and payments 1000, 500, 500, 500, the first amount differs,
        // so the overlimited title gets the regular amount and a count of 3 that skips the first
        // payment; otherwise the title reads "amount × count".
        binding.ypayItemTitleText.text = if (plan.hasDifferentFirstPayment()) {
            String.format(
                context.getString(
                    YpayStringIds.ypay_split_payment_overlimited_split_plan_title,
                ),
                plan.regularPaymentAmount?.toPrice(context, viewState.splitCurrency),
                formatPaymentsCount(plan, skipFirstPayment = true),
            )
        } else {
            String.format(
                "%s × %s",
                plan.regularPaymentAmount?.toPrice(context, viewState.splitCurrency),
                formatPaymentsCount(plan),
            )
        }
    }

    private fun bindSelection(
        plan: SplitPlan,
        viewState: SplitViewState,
    ) {
        // The radio is checked only while split is enabled and the selected constructor equals
        // this plan's constructorId.
        val checked = viewState.isEnabled && viewState.plansState.selectedConstructor == plan.constructorId

        binding.setRadioImage(checked)
    }

    private fun SplitPlan.hasDifferentFirstPayment(): Boolean {
        // The size check keeps payments[1] in range before the first two amounts are compared.
        return isFirstPayRequired && payments.size > 1 &&
            payments[0].amount != payments[1].amount
    }

    private fun bindAnnotation(plan: SplitPlan, viewState: SplitViewState) {
        // Branch order matters: a plan with no first payment gets the no-first-pay text even if it
        // has an overpayment. If the overpayment type matches neither subtype, the previous text
        // and color stay.
        when {
            !plan.isFirstPayRequired -> {
                // When enabled, it shows today's sum formatted with a fixed zero-ruble string;
                // when disabled, it shows the without-first-pay message.
                binding.ypayAnnotation.text = if (viewState.isEnabled) {
                    context.getString(
                        YpayStringIds.ypay_split_payment_today_sum_format,
                        "0 ₽",
                    )
                } else {
                    context.getString(YpayStringIds.ypay_split_payment_without_first_pay)
                }
                binding.ypayAnnotation.setTextColor(getColor(ColorRes.ypay_color_6_500))
            }
            plan.overpaymentType is OverpaymentStatus.Overpayment -> {
                binding.ypayAnnotation.text =
                    context.getString(
                        YpayStringIds.ypay_split_overpayment_format,
                        plan.overpaymentType.amount
                            .toPrice(context, viewState.splitCurrency),
                    )
                binding.ypayAnnotation.setTextColor(getColor(ColorRes.ypay_text_secondary))
            }
            plan.overpaymentType is OverpaymentStatus.NoOverpayment -> {
                binding.ypayAnnotation.text = context.getString(YpayStringIds.ypay_split_payment_without_overpayment)
                binding.ypayAnnotation.setTextColor(getColor(ColorRes.ypay_text_positive))
            }
        }
    }

    private fun bindAnnotationTags(plan: SplitPlan, viewState: SplitViewState) {
        // Tags are the optional overpayment message, then the payment interval. With both present,
        // the text becomes " • overpayment • interval", with each tag prefixed by a space and a
        // bullet.
        val tags = mutableListOf<String>()

        addOverpaymentMessage(tags, plan, viewState)
        tags.add(plan.paymentsInterval.run { formatTimeUnit(count, type) })

        val stringBuilder = java.lang.StringBuilder()
        // map is used only for its side effect on the builder; its result list is discarded.
        tags.map { stringBuilder.append(String.format(" • %s", it)) }
        binding.ypayAnnotationTags.text = stringBuilder.toString()
    }

    private fun addOverpaymentMessage(
        tags: MutableList<String>,
        plan: SplitPlan,
        viewState: SplitViewState,
    ) {
        val overpaymentType = plan.overpaymentType
        // The overpayment tag is added only when an upgrade is required, split is enabled and the
        // status is Overpayment.
        if (plan.isUpgradeRequired && viewState.isEnabled && overpaymentType is OverpaymentStatus.Overpayment) {
            val price = overpaymentType.amount.toPrice(
                context,
                viewState.splitCurrency,
            )
            val text = context.getString(YpayStringIds.ypay_split_overpayment_format, price)
            tags.add(text)
        }
    }

    private fun bindVisibility(item: SplitPlanItemState, viewState: SplitViewState) {
        val isActive = viewState.isEnabled &&
            viewState.plansState.selectedConstructor == item.plan.constructorId
        // The last plan of the list has no delimiter below it
        val tailConstructor = if (viewState.isEnabled) {
            // When enabled, the tail is the last entry of allPlans; otherwise it is the root plan
            // of the last entry in planContainers. Null on an empty list, so no row counts as the
            // tail.
            viewState.plansState.allPlans.lastOrNull()?.constructorId
        } else {
            viewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId
        }
        val isTail = tailConstructor == item.plan.constructorId

        if (viewState.isEnabled) {
            binding.ypaySplitItemRadio.show()
        } else {
            binding.ypaySplitItemRadio.hide()
        }

        if (isActive) {
            binding.ypayProgressView.show()
        } else {
            binding.ypayProgressView.hide()
        }

        // INVISIBLE rather than GONE keeps the delimiter's space, so the tail row has the same
        // height as the others.
        binding.ypayDelimiter.visibility = if (isTail) INVISIBLE else VISIBLE
    }

    private fun createItemAnimation(
        item: SplitPlanItemState,
        viewState: SplitViewState,
        action: AnimationAction,
    ): Animator {
        val items: MutableList<Animator> = mutableListOf()
        val isActive = viewState.isEnabled &&
            viewState.plansState.selectedConstructor == item.plan.constructorId
        // The tail here comes from planContainers even when split is enabled; bindVisibility
        // recomputes it when the animation completes.
        val isTail = viewState.plansState.planContainers.lastOrNull()?.rootSplitPlan?.constructorId ==
            item.plan.constructorId

        // When enabled, fade-ins for the radio, title, annotation and progress are queued; when
        // disabled, the radio is hidden at once, without an animator.
        if (viewState.isEnabled) {
            items += binding.ypaySplitItemRadio.animateShow()
            items += binding.ypayItemTitleText.animateShow()
            items += binding.ypayAnnotation.animateShow()
            items += binding.ypayProgressView.animateShow()
        } else {
            binding.ypaySplitItemRadio.hide()
        }

        if (isActive) {
            binding.ypayProgressView.show()
        } else {
            binding.ypayProgressView.hide()
        }

        binding.ypayDelimiter.visibility = if (isTail) INVISIBLE else VISIBLE

        when (action) {
            // REMOVE shrinks the row from its current height to 0 while hiding this view, with
            // both running in parallel.
            AnimationAction.REMOVE -> {
                items += AnimatorSet().apply {
                    interpolator = LinearInterpolator()
                    playTogether(
                        this@PlanItemView.animateResize(binding.root.height, 0),
                        this@PlanItemView.animateHide(),
                    )
                }
            }
            AnimationAction.ADD -> {
                // ADD hides the three text views first so their show animations start from a
                // hidden state.
                binding.ypayItemTitleText.hide()
                binding.ypayAnnotation.hide()
                binding.ypayAnnotationTags.hide()
                items += binding.ypayItemTitleText.animateShow()
                items += binding.ypayAnnotation.animateShow()
                items += binding.ypayAnnotationTags.animateShow()
            }
            else -> {}
        }
        // All collected animators play together with a linear interpolator; with an empty list the
        // set has no children.
        return AnimatorSet().apply {
            interpolator = LinearInterpolator()
            playTogether(items)
        }
    }

    /**
     * Picks the checked or unchecked radio drawable for the row.
     */
    private fun SplitItemBinding.setRadioImage(checked: Boolean) {
        ypaySplitItemRadio.setImageResource(
            if (checked) {
                DrawableIds.ypay_ic_card_item_radio_checked
            } else {
                DrawableIds.ypay_ic_card_item_radio_not_checked
            },
        )
    }

    private fun formatPaymentsCount(plan: SplitPlan, skipFirstPayment: Boolean = false): String {
        // For 4 payments with the first required, this gives 4; with skipFirstPayment, or when the
        // first is not required, it gives 3.
        val paymentsCount = if (plan.isFirstPayRequired && !skipFirstPayment) {
            plan.payments.size
        } else {
            plan.payments.size - 1
        }
        return resources.getQuantityString(
            StringResources.ypay_split_payment_format,
            paymentsCount,
            paymentsCount,
        )
    }

    /**
     * The when covers every PaymentPeriod, and each case formats count into its own short
     * time-unit string.
     */
    private fun formatTimeUnit(count: Int, type: PaymentPeriod): String {
        return when (type) {
            PaymentPeriod.DAYS -> context.getString(
                YpayStringIds.ypay_split_days_short_time_unit_format,
                count,
            )
            PaymentPeriod.WEEKS -> context.getString(
                YpayStringIds.ypay_split_weeks_short_time_unit_format,
                count,
            )
            PaymentPeriod.MOUTH -> context.getString(
                YpayStringIds.ypay_split_month_short_time_unit_format,
                count,
            )
            PaymentPeriod.YEARS -> context.getString(
                YpayStringIds.ypay_split_years_short_time_unit_format,
                count,
            )
        }
    }
}
