/*
 * Holds the KClass of an overlay activity as a value object whose equality, hash and string form
 * depend only on that class reference.
 */
package com.yandex.pay

import kotlin.reflect.KClass

public class InternalActivityDependencies(
    public val activityOverlay: KClass<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalActivityDependencies) return false

        if (activityOverlay != other.activityOverlay) return false

        return true
    }

    override fun hashCode(): Int {
        return activityOverlay.hashCode()
    }

    override fun toString(): String {
        return "InternalActivityDependencies(activityOverlay=$activityOverlay)"
    }
}
