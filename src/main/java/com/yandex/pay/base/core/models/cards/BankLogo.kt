/*
 * Holds an optional short logo, where null means no logo URL.
 */
package com.yandex.pay.base.core.models.cards

internal data class BankLogo(
    val shortLogo: BankLogoItem?,
)
