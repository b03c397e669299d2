/*
 * Collects named Param values in a mutable map and wraps that map in a ComplexObjectParam when
 * build is called. Each append call returns this builder so that calls can be chained. A repeated
 * name replaces the earlier value.
 */
package com.yandex.pay.core.analytics.api

public class ObjectBuilder {

    internal val map: MutableMap<String, Param> = mutableMapOf()

    public fun appendArray(name: String, action: ObjectBuilder.() -> List<Param>): ObjectBuilder {
        map[name] = Param.ArrayParam(action())
        return this
    }

    /**
     * Runs action with a new, empty ObjectBuilder as its receiver and stores the Param that action
     * returns under name.
     */
    public fun appendObject(name: String, action: ObjectBuilder.() -> Param): ObjectBuilder {
        map[name] = ObjectBuilder().action()
        return this
    }

    public fun build(): ComplexObjectParam = ComplexObjectParam(map)

    /**
     * Turns each string value into a StringParam, so mapOf("a" to "1") becomes an ObjectParam
     * holding a to StringParam("1").
     */
    public fun Map<String, String>.toObject(): Param.ObjectParam =
        Param.ObjectParam(
            mapValues { (_, value) ->
                Param.StringParam(value)
            }
        )
}
