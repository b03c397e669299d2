/*
 * Two constants choosing the button type; their order sets each ordinal.
 */
package com.yandex.pay

public enum class ButtonType {
    PAY,
    CHECKOUT,
}
