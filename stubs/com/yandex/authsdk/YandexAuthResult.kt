// Stand-in for the Yandex auth SDK's com.yandex.authsdk.YandexAuthResult (3.x API; see YandexAuthSdk.kt): the outcome
// of a sign-in.
package com.yandex.authsdk

sealed class YandexAuthResult {
    class Success(val token: YandexAuthToken) : YandexAuthResult()
    class Failure(val exception: YandexAuthException) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}
