/*
 * Serializable set of four required Float dimensions; decoding fails if any is missing, since none
 * has a default.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.yandex.pay.core.network.models.MeasurementsDto")
internal class Measurements(
    val length: Float,
    val height: Float,
    val width: Float,
    val weight: Float
)
