/*
 * Language choice; LocaleCodes.getCode maps SYSTEM to the device default.
 */
package com.yandex.pay.wigets.button.properties

enum class YPayLocale {
    SYSTEM,
    RU,
    EN,
}
