// Stand-in for the Yandex auth SDK's com.yandex.authsdk.YandexAuthException (3.x API; see YandexAuthSdk.kt).
package com.yandex.authsdk

class YandexAuthException(message: String) : Exception(message)
