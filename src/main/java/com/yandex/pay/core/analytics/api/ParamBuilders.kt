/*
 * buildParam starts the builder DSL, and string adds a text entry that replaces any entry with the
 * same name.
 */
package com.yandex.pay.core.analytics.api

public fun buildParam(action: ObjectBuilder.() -> ObjectBuilder): ComplexObjectParam = ObjectBuilder().action().build()

public fun ObjectBuilder.string(name: String, value: String): ObjectBuilder = apply {
    map[name] = Param.StringParam(value)
}
