package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.core.widgets.databinding.BadgePlusPointsBinding

/**
 * The cashback badge of a points card: the points icon and the amount as text.
 */
public class CashbackBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BadgePlusPointsBinding.inflate(LayoutInflater.from(context), this, true)

    public var text: CharSequence
        get() = binding.badgeText.text
        set(value) {
            binding.badgeText.text = value
        }
}
