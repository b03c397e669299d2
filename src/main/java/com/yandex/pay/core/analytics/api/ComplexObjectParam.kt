/*
 * Holds top-level named parameters and unwraps each value recursively into plain data.
 */
package com.yandex.pay.core.analytics.api

public data class ComplexObjectParam internal constructor(private val map: Map<String, Param>) {

    public fun unWrapArgs(): Map<String, Any> = map.mapValues { it.value.unWrapArgs() }
}
