/*
 * TextView for the NFC hint that starts hidden and is shown or hidden with a 400 ms alpha fade.
 * The hintEnabled flag tells the methods whether a fade-out is running. disappearWithAnim clears
 * the flag, and its end callback sets it back. disappear skips its instant hide during a fade-out.
 */
package com.yandex.pay.base.presentation.views.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.pay.base.R
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.strings.YpayStringIds

/**
 * Контрол подсказки для приложения с Near Field Communication.
 */
internal class PopupNfcHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * False only from the start of a fade-out until its end callback.
     */
    private var hintEnabled = true

    init {
        setBackground(getCompatDrawable(R.drawable.ypay_ic_nfc_popup_hint))
        text = context.resources.getString(YpayStringIds.ypay_nfc_popup_hint)
        setTextColor(getColor(ColorRes.ypay_text_primary_dark))
        visibility = View.GONE
        gravity = Gravity.CENTER
        // setPadding takes pixels, so this is a 20 px bottom inset.
        setPadding(0, 0, 0, 20)
    }

    /**
     * Показывает контрол
     */
    fun appearWithAnim() {
        // Alpha is reset before the view becomes visible so the fade always starts from fully
        // transparent.
        alpha = 0f
        visibility = View.VISIBLE
        animate().apply {
            alpha(1f)
            duration = 400L
            // ViewPropertyAnimator holds a single listener, so this replaces any listener set by
            // an earlier fade-out.
            setListener(AppearListener())
        }
        isClickable = true
    }

    /**
     * Скрывает контрол без анимации, если скрытие с анимацией не идёт
     */
    fun disappear() {
        if (hintEnabled) {
            visibility = View.GONE
        }
    }

    /**
     * скрывает контрол
     */
    fun disappearWithAnim(): Boolean {
        var needAnimated = false
        // Returns false without animating when the view is not visible or a fade-out is already
        // running.
        if ((visibility == View.VISIBLE) && hintEnabled) {
            needAnimated = true
            hintEnabled = false
            animate().apply {
                alpha(0f)
                duration = 400L
                setListener(object : AnimatorListenerAdapter() {
                    // Both end overloads apply the same idempotent reset, so running one or both
                    // leaves the view GONE and re-enables hiding.
                    override fun onAnimationEnd(animation: Animator) {
                        hintEnabled = true
                        visibility = View.GONE
                        super.onAnimationEnd(animation)
                    }

                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        hintEnabled = true
                        visibility = View.GONE
                        super.onAnimationEnd(animation, isReverse)
                    }
                })
            }
        }
        return needAnimated
    }

    companion object
}
