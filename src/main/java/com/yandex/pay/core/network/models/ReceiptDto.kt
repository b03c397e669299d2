/*
 * Internal serializable model of one receipt entry, made of an integer tax code, optional text and
 * integer fields, and nested mark quantity, agent and supplier objects.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tax has no default, so decoding fails if the tax key is missing; any other absent key
 * decodes as null.
 */
@Serializable
internal class ReceiptDto(
    @SerialName("tax") val tax: Int,
    @SerialName("title") val title: String? = null,
    @SerialName("excise") val excise: String? = null,
    @SerialName("payment_method_type") val paymentMethodType: Int? = null,
    @SerialName("payment_subject_type") val paymentSubjectType: Int? = null,
    @SerialName("measure") val measure: Int? = null,
    @SerialName("product_code") val productCode: String? = null,
    @SerialName("mark_quantity") val markQuantity: MarkQuantityDto? = null,
    @SerialName("agent") val agent: AgentDto? = null,
    @SerialName("supplier") val supplier: SupplierDto? = null,
)
