package ru.tinkoff.core.components.log.sampling

import org.apache.commons.codec.digest.MurmurHash3

/**
 * Сэплер, который принимает процент, в котором он выпускает записи (от 1 до 100),
 * и функцию [sampleValueProvider], возвращающую строку, которая будет использоваться сэплером для принятия решения.
 * Два сэплера, созданные с одинаковой функцией [sampleValueProvider], при одинаковых значениях, вернувшихся
 * из этой функции, примут одинаковые решения о дальнейшей судьбе лога.
 * Под капотом сэплер хеширует значение, возвращенное функцией,
 * и преобразует его к значению в диапазоне от 0 до 100 путем деления хеша на максимальное значение хеш-функции,
 * чтобы получившиеся проценты коррелировали с [samplePercent].
 */
internal class HashSampler(
    private val samplePercent: Int,
    val sampleValueProvider: () -> String?
) : LogSampler {

    /**
     * The same provider string always gives the same result. A null string maps to 100, so the
     * result is false for any samplePercent up to 100.
     */
    override fun isSampledOut(): Boolean {
        return sampleValueProvider()
            ?.toByteArray()
            .let(::inputToSamplePercentRange)
            .let { isSampleOut(it, samplePercent) }
    }

    internal companion object {

        /**
         * Конвертация uint рахмером в 32 бита в проценты в диапазоне от 0 до 100.
         */
        internal fun convertHashToSamplePercentRange(hash: UInt?): Double {
            // Example: a hash of 2147483648 gives 2147483648 / 4294967296 * 100 = 50.0.
            // UInt.MAX_VALUE gives just under 100.
            return convertToSamplePercentRange(hash?.toDouble(), UInt.MAX_VALUE.toDouble())
        }

        /**
         * Конвертирует [value] в значение в диапазоне от `0` до 100, используя [maxValue] как абсолютный максимум.
         */
        internal fun convertToSamplePercentRange(value: Double?, maxValue: Double): Double {
            return value
                ?.div(maxValue + 1) // делить надо на максимальное значение плюс 1, иначе в конвертированном диапазоне
                // максимальное значение будет иметь процент 100, поэтому единичку надо прибавить к maxValue,
                // чтобы охватить диапазон
                ?.times(100)
                ?: 100.0 // если значение не передано, то отсэплировать его(то есть отправить в логи),
                // поэтому в процентном диапазоне мы возвращаем 100
        }

        /**
         * A null input skips hashing and becomes 100.0.
         */
        internal fun inputToSamplePercentRange(input: ByteArray?): Double = input
            ?.let { murmurHash(it) }
            .let { convertHashToSamplePercentRange(it) }

        /**
         * Возвращает значение, принадлежит ли полученная хеш-сумма диапазону, полученному в [samplePercent].
         */
        internal fun isSampleOut(value: Double, samplePercent: Int): Boolean {
            // The comparison is strict and values lie in [0, 100). So samplePercent 0 is never
            // true, and 100 is always true for a non-null input.
            return value < samplePercent
        }

        /**
         * The seed 2011 is part of every decision, so changing it reshuffles which values fall
         * under samplePercent. The signed Int result is reinterpreted bit for bit as UInt, so
         * negative hashes land in the upper half of the range.
         */
        internal fun murmurHash(input: ByteArray): UInt = MurmurHash3.hash32x86(input, 0, input.size, 2011).toUInt()
    }
}
