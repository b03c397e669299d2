/*
 * Vertical, horizontally centered layout that inflates the ViewErrorBinding content into itself
 * and lets callers fill in a title, a description, a logo and up to two buttons. Every setter
 * writes straight into the bound views. setSecondaryButtonGone also resizes the primary button's
 * side margins to match whether the second button is shown.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import ru.tinkoff.dolyame.sdk.internal.databinding.ViewErrorBinding
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPxInt

internal class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val binding = ViewErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * The title view is made visible every time a title is set.
     */
    fun setTitle(@StringRes id: Int) {
        with(this.binding.textTitle) {
            setText(id)
            visibility = VISIBLE
        }
    }

    fun setPrimaryButtonText(@StringRes buttonTextId: Int, onClick: OnClickListener) {
        binding.buttonPrimary.setText(buttonTextId)
        binding.buttonPrimary.setOnClickListener(onClick)
    }

    fun setSecondaryButtonText(@StringRes buttonTextId: Int, onClick: OnClickListener) {
        binding.buttonSecondary.setText(buttonTextId)
        binding.buttonSecondary.setOnClickListener(onClick)
    }

    fun setDescription(@StringRes descriptionId: Int) {
        binding.textDescription.setText(descriptionId)
    }

    /**
     * An error of null leaves no placeholder when loading fails, and the URL is stored as the
     * view's tag while the request is built.
     */
    fun setLogoFromImageUrl(imageUrl: String) {
        binding.imageLogo.also { imageView ->

            Glide.with(imageView)
                .load(imageUrl)
                .error(null as Any?)
                .apply {
                    imageView.tag = imageUrl
                }
                // The key changes once a day, so the cached logo is reloaded daily
                .signature(ObjectKey("${System.currentTimeMillis() / 86400000}"))
                .into(imageView)
        }
    }

    /**
     * With the secondary button gone the primary gets 16 dp side margins, otherwise 34 dp. Top and
     * bottom margins are written back with the values they already had.
     */
    fun setSecondaryButtonGone(isGone: Boolean) {
        binding.buttonPrimary.apply {
            updateLayoutParams<MarginLayoutParams> {

                val margin = this@InfoView.context.dpToPxInt(if (isGone) 16 else 34)

                val originTopMargin = topMargin
                val originBottomMargin = bottomMargin

                marginStart = margin
                marginEnd = margin

                topMargin = originTopMargin
                bottomMargin = originBottomMargin
            }
        }

        binding.buttonSecondary.visibility = if (isGone) GONE else VISIBLE
    }
}
