/*
 * Round image view that shows a user's avatar or a placeholder, and builds an accessibility label
 * from the user name. Assigning stateView stores the state and redraws from it at once. The init
 * block shows the placeholder before any state arrives.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.strings.YpayStringIds

internal class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Drawable shown whenever the state has no avatar.
     */
    private var placeholderResId: Int = DrawableIds.ypay_ic_avatar_placeholder

    /**
     * Volatile only covers visibility of the field. The setter changes the view, so it has to be
     * assigned on the main thread.
     */
    @Volatile
    var stateView: AvatarState = AvatarState.DEFAULT_STATE
        set(value) {
            field = value
            applyState(value)
        }

    private fun applyState(stateView: AvatarState) {
        // A null avatar falls back to the placeholder, loaded with the view's current theme.
        setImageDrawable(stateView.avatar ?: ResourcesCompat.getDrawable(resources, placeholderResId, context.theme))
        // When the name is null or empty, contentDescription is left unchanged.
        if (!stateView.userName.isNullOrEmpty()) {
            contentDescription = context.getString(
                YpayStringIds.ypay_accessibility_user_account_format,
                stateView.userName
            )
        }
    }

    init {
        // clipToOutline clips the image to the outline of the round background set next, which
        // gives the avatar its shape.
        clipToOutline = true
        background = getCompatDrawable(DrawableIds.ypay_bg_avatar_round)
        setImageDrawable(getCompatDrawable(placeholderResId))
    }
}
