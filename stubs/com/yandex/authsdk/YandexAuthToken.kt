// Stand-in for the Yandex auth SDK's com.yandex.authsdk.YandexAuthToken (3.x API; see YandexAuthSdk.kt).
package com.yandex.authsdk

class YandexAuthToken(val value: String, val expiresIn: Long)
