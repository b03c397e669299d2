/*
 * Defines a tree of parameter values made of objects, arrays and strings. unWrapArgs recurses
 * through the tree and returns plain maps, lists and strings. For example,
 * ArrayParam(listOf(StringParam("x"))) unwraps to listOf("x").
 */
package com.yandex.pay.core.analytics.api

public sealed interface Param {

    public fun unWrapArgs(): Any

    public data class ObjectParam(
        private val map: Map<String, Param>,
    ) : Param {

        override fun unWrapArgs(): Any = map.mapValues { it.value.unWrapArgs() }

        override fun toString(): String = "Object(map=$map)"
    }

    public data class ArrayParam(val items: List<Param>) : Param {
        override fun unWrapArgs(): Any = items.map { it.unWrapArgs() }

        override fun toString(): String = "Array(items=$items)"
    }

    public data class StringParam(val value: String) : Param {
        override fun unWrapArgs(): Any = value
    }
}
