/*
 * Three constants naming which locale to use; declaration order fixes their ordinals.
 */
package com.yandex.pay

public enum class BoltLocale {
    SYSTEM,
    RU,
    EN,
}
