package com.yandex.pay.wigets.button.properties

/**
 * The cashback shown on the button, as the text the backend gave, e.g. "5".
 */
data class ButtonCashBack(val value: String)
