/*
 * View extensions for accessibility: moving accessibility focus, overriding or adjusting a view's
 * node info, locking a view while keeping it unclickable, and spelling text out character by
 * character. The two node-info helpers each install a new delegate through ViewCompat, so on one
 * view only the last of them to be called takes effect.
 */
package com.yandex.pay.base.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.pay.core.design.extensions.setLocked

/**
 * Sets accessibility focus on a View
 */
public fun View.accessibilityFocus(): View {
    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    // After focus moves, a selection event is sent and the view is returned for chaining.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}

/**
 * Sets correct class name to accessibility node info view representation
 *
 * @see AccessibilityNodeInfoCompat.setClassName
 */
public fun View.setAccessibilityNodeClass(clazz: Class<out View>) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // The default node info is filled first so that the class name set next overrides it.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = clazz.name
        }
    })
}

/**
 * Lets [infoFun] adjust the accessibility node info of this view
 */
public fun View.setAccessibilityNodeClassInfo(infoFun : AccessibilityNodeInfoCompat.() -> Unit){
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // infoFun runs after the defaults, so its changes win over them.
            infoFun(info)
        }
    })
}


public fun View.setLockedButAlwaysDisableIsClickable(locked: Boolean){
    setLocked(locked)
    // Set after setLocked, so the view ends up unclickable whatever the locked state.
    isClickable = false
}

public fun String.spellOut(): String {
    // Joins each character with a space, for example "1234" to "1 2 3 4"; an empty string stays
    // empty.
    return this.toList().joinToString(" ")
}
