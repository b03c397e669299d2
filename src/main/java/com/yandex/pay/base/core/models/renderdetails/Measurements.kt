/*
 * Four float sizes of an item or cart; the units are not stated.
 */
package com.yandex.pay.base.core.models.renderdetails

internal data class Measurements(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float,
)
