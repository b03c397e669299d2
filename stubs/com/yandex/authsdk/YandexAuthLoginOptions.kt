// Stand-in for the Yandex auth SDK's com.yandex.authsdk.YandexAuthLoginOptions (3.x API; see YandexAuthSdk.kt).
package com.yandex.authsdk

class YandexAuthLoginOptions
