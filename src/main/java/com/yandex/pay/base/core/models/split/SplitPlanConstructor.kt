/*
 * Wraps a constructor name so it cannot be confused with other strings.
 */
package com.yandex.pay.base.core.models.split

@JvmInline
internal value class SplitPlanConstructor(
    val constructorName: String
)
