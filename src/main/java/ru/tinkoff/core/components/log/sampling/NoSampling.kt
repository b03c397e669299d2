/*
 * A LogSampler that never drops a record: isSampledOut always returns false.
 */
package ru.tinkoff.core.components.log.sampling

internal class NoSampling : LogSampler {

    private val sampleValueProvider: () -> Nothing? = NullValueProvider

    override fun isSampledOut(): Boolean = false
}
