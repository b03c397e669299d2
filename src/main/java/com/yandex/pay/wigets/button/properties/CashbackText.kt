package com.yandex.pay.wigets.button.properties

/**
 * The cashback as shown, e.g. "5%".
 */
data class CashbackText(val value: String)
