/*
 * Payment method snippet row that currently has only a loading presentation. The constructor
 * inflates the binding into this layout, adds vertical padding and immediately calls update with
 * Loading. That hides the label, fades the shimmer in and fades the icon, text and accessory image
 * out to GONE.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.PaymentSnippetBinding
import com.yandex.pay.base.presentation.views.extentions.hideAnimated
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.design.extensions.hide

/**
 * Short description with exact payment method information
 */
internal class PaymentSnippetView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PaymentSnippetBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.apply {
            val grid16 = getDimension(DimenRes.ypay_grid_16).toInt()
            setPadding(
                0,
                grid16,
                0,
                grid16
            )
        }

        update(State.Loading)
    }

    // The when is exhaustive over the sealed State, so each new State subtype needs its own branch
    // here.
    fun update(state: State) =
        when (state) {
            is State.Loading -> showLoadingState(binding)
        }

    private fun showLoadingState(binding: PaymentSnippetBinding) {
        // The label is hidden at once while the other views animate over the 200 ms default.
        binding.ypayLabel.hide()
        binding.ypayShimmer.showAnimated()

        with(binding) {
            ypayIcon.hideAnimated()
            ypayText.hideAnimated()
            ypayAccessoryImage.hideAnimated()
        }
    }

    sealed interface State {
        object Loading : State
    }
}
