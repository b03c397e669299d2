/*
 * Builds the adapter delegate for UnknownError rows, which show the item's session token followed
 * by a copy icon and copy that token to the clipboard when tapped. The click listener is set once
 * per inflated view and reads the currently bound item at click time, while bind rebuilds the
 * styled text each time an item is bound.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.error

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.PaymentResultUnknownErrorBinding
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.presentation.features.paymentflow.result.adapter.UnknownError

fun unknownErrorAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<UnknownError, Any, PaymentResultUnknownErrorBinding>(
        viewBinding = { layoutInflater, root -> PaymentResultUnknownErrorBinding.inflate(layoutInflater, root, false) },
        layoutInflater = { LayoutInflater.from(it.context) },
    ) {
        fun View.copySessionToken() {
            val clipBoard = binding.root.context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // The clip label is empty; only the token text goes onto the clipboard.
            val clip = ClipData.newPlainText("", item.sessionToken)
            clipBoard.setPrimaryClip(clip)
            // The confirmation is raised through the item's snackBarShow with a string resource
            // id.
            item.snackBarShow(YpayStringIds.ypay_payment_result_error_copy_code)
        }

        binding.sessionId.setOnClickListener { it.copySessionToken() }

        bind {
            // The !! throws if the drawable resource cannot be resolved.
            val copyIcon = context.getCompatDrawable(DrawableIds.ypay_ic_content_copy)!!.apply {
                // The bounds form a square the size of the text in pixels, so a 42f text size
                // gives a 42x42 icon that lines up with the token.
                setBounds(
                    0,
                    0,
                    binding.sessionId.textSize.toInt(),
                    binding.sessionId.textSize.toInt()
                )
            }
            // The copy icon is appended after the token as an inline image
            binding.sessionId.text = Html.fromHtml(
                "${item.sessionToken}<img src=\"image\"/>",
                Html.FROM_HTML_MODE_COMPACT,
                { _ -> copyIcon },
                null
            )
        }
    }
