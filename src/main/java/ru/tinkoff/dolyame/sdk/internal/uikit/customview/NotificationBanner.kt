package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.tinkoff.dolyame.sdk.internal.databinding.NotificationBannerBinding

/** The info banner of the error view: an icon and a message in a row (NotificationBannerBinding). */
internal class NotificationBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this)
    }
}
