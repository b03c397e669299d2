package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/**
 * Response to a transaction check.
 *
 * @property transaction Transaction data.
 */
@Serializable
internal class PayData(
    val transaction: TrxDto,
)
