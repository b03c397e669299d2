/*
 * Holds the nullable light logo URL read by the bank logo helpers.
 */
package com.yandex.pay.base.core.models.cards

internal data class BankLogoItem(
    val light: String?,
)
