// Stand-in for the Yandex auth SDK's com.yandex.authsdk.YandexAuthOptions (3.x API; see YandexAuthSdk.kt).
package com.yandex.authsdk

import android.content.Context

class YandexAuthOptions(val context: Context)
