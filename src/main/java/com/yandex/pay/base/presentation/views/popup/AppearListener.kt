/*
 * Animator listener whose two end callbacks only defer to the adapter's default behaviour;
 * PopupNfcHint attaches it to its fade-in.
 */
package com.yandex.pay.base.presentation.views.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class AppearListener: AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
    }
}
