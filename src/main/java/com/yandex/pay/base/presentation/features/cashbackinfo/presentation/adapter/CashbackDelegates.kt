/*
 * Builds the three view-binding delegates that CashbackAdapter registers, and each one claims list
 * items by their runtime type: CashbackAdapterInstance for the header, CashbackItemState for a
 * cashback entry and LoyaltyConditionsItem for the conditions row. The adapter stores its items as
 * List<Any>, so these on checks are the only routing, and an item that matches none of them has no
 * delegate. Bind blocks run again whenever a recycled view is rebound, so each block sets all the
 * view state it depends on.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import android.os.Build
import android.view.View
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.CashbackHeaderBinding
import com.yandex.pay.base.databinding.CashbackInfoItemBinding
import com.yandex.pay.base.databinding.CashbackLoyaltyConditionsBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.strings.StringResources
import com.yandex.pay.core.strings.YpayStringIds

internal fun listCashbackItemDelegate(
) = adapterDelegateViewBinding<CashbackItemState, Any, CashbackInfoItemBinding>(
    viewBinding = { inflater, root -> CashbackInfoItemBinding.inflate(inflater, root, false) },
    on = { item: Any, _, _ ->
        item is CashbackItemState
    },
    block = {
        bind {
            val state = item.state
            binding.apply {
                val resources = context.resources
                // Joins the plural points phrase and the title with one space. state.amount both
                // picks the plural form and fills its placeholder, so an amount of 3 gives the
                // form for 3 with 3 in it.
                accruedPointsTitle.text = String.format(
                    "%s %s",
                    resources.getQuantityString(
                        `StringResources`.ypay_plus_points,
                        state.amount,
                        state.amount
                    ),
                    getString(state.titleTextId)
                )
                subtitleText.text = getString(state.subtitleTextId)

                // With no limit, the else branch hides both limit views, because a reused holder
                // may still show them from an earlier item that had a limit.
                state.cashbackLimitState?.let { limitState ->
                    plusPointsProgress.run {
                        show()
                    }
                    plusPointsPerMonthText.run {
                        show()
                        text = getString(
                            `YpayStringIds`.ypay_cashback_info_plus_points_progress_format,
                                limitState.progress,
                                limitState.limit,
                                limitState.month
                        )
                    }
                    plusPointsProgress.setMaxProgress(limitState.limit)
                    plusPointsProgress.setProgress(limitState.progress)
                    // Uses the same formatted text as the caption, so accessibility services
                    // announce the progress, limit and month rather than a bare bar.
                    plusPointsProgress.contentDescription = getString(
                        `YpayStringIds`.ypay_cashback_info_plus_points_progress_format,
                            limitState.progress,
                            limitState.limit,
                            limitState.month
                    )
                } ?: run {
                    plusPointsProgress.visibility = View.GONE
                    plusPointsPerMonthText.visibility = View.GONE
                }
            }
        }
    }
)

internal fun listHeaderItemDelegate(
) = adapterDelegateViewBinding<CashbackAdapterInstance, Any, CashbackHeaderBinding>(
    viewBinding = { inflater, root -> CashbackHeaderBinding.inflate(inflater, root, false) },
    on = { item: Any, _, _ ->
        item is CashbackAdapterInstance
    },
    block = {
        bind {
            // isAccessibilityHeading exists only from API 28, so older devices skip marking the
            // header.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.textHeader.isAccessibilityHeading = true
            }
        }
    }
)

internal fun listLoyaltyConditionsItemDelegate(
) = adapterDelegateViewBinding<LoyaltyConditionsItem, Any, CashbackLoyaltyConditionsBinding>(
    viewBinding = { inflater, root -> CashbackLoyaltyConditionsBinding.inflate(inflater, root, false) },
    on = { item, _, _ -> item is LoyaltyConditionsItem },
    block = {
        bind {
            binding.run {
                // Set again on each bind, so a recycled row calls the callback of the item it now
                // shows.
                loyaltyConditions.setOnClickListener { item.onItemClicked() }
                loyaltyConditions.setAccessibilityNodeClass(Button::class.java)
            }
        }
    }
)
