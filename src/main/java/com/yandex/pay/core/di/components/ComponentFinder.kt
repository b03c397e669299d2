/*
 * Finds the component of type T for a fragment. It walks up the parent-fragment chain and falls
 * back to the host activity. For C inside B inside A, it checks B, then A, then the activity. The
 * fragment passed in is never checked itself.
 */
package com.yandex.pay.core.di.components

import androidx.fragment.app.Fragment

internal object ComponentFinder {

    @Suppress("IgnoredReturnValue")
    fun <T> find(clazz: Class<T>, fragment: Fragment): T {
        var parent = fragment

        while (true) {
            // Once the top of the chain is reached, the activity is the last candidate. If the
            // activity does not match either, lookup fails with IllegalArgumentException.
            if (parent.parentFragment == null) {
                if (!clazz.isInstance(fragment.activity)) {
                    throw IllegalArgumentException(
                        String.format("No ${clazz.simpleName} was found for %s", fragment.javaClass.canonicalName)
                    )
                } else {
                    return fragment.activity as T
                }
            }

            if (clazz.isInstance(parent.parentFragment)) {
                return parent.parentFragment as T
            }

            parent = parent.parentFragment!!
        }
    }
}
