/*
 * Holds an avatar image and a user name for the avatar view, with value equality and hashing
 * written out by hand.
 */
package com.yandex.pay.core.widgets

import android.graphics.drawable.Drawable

internal class AvatarState(
    val avatar: Drawable?,
    val userName: String?
) {
    companion object {
        /**
         * DEFAULT_STATE always returns this one instance, so identity comparisons with it also
         * hold.
         */
        private val defaultState = AvatarState(avatar = null, userName = null)
        val DEFAULT_STATE: AvatarState get() = defaultState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarState) return false

        // Drawables are compared with their own equals; a Drawable class that does not override it
        // compares by instance.
        if (avatar != other.avatar) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        // result = 31 * avatar hash + user name hash, with 0 for each null, so DEFAULT_STATE
        // hashes to 0.
        result = 31 * result + (userName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarStateView(avatar=$avatar, userName=$userName)"
    }
}
