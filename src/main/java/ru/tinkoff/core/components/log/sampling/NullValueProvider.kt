/*
 * A shared stateless value provider whose invoke always returns null.
 */
package ru.tinkoff.core.components.log.sampling

internal object NullValueProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
