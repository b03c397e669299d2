/*
 * Two environment constants for configuration; ordinals follow declaration order.
 */
package com.yandex.pay

public enum class ConfigEnvironment {
    PROD,
    SANDBOX,
}
