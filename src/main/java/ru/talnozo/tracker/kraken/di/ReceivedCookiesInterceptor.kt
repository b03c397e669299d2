/*
 * Records the Set-Cookie headers of each OkHttp response in private shared preferences and returns
 * the response unchanged.
 */
package ru.talnozo.tracker.kraken.di

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

public class ReceivedCookiesInterceptor(): Interceptor  {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalResponse = chain.proceed(chain.request())

        if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
            // Identical header values collapse into one entry.
            val cookies = HashSet<String>()

            for (header:String in originalResponse.headers("Set-Cookie")) {
                cookies.add(header)
            }

            // Each save replaces the whole stored set. A null Kraken.application skips saving, and
            // apply writes asynchronously.
            Kraken.application?.getSharedPreferences("cookie_pref", Context.MODE_PRIVATE)?.edit()?.putStringSet("cookies", cookies)?.apply()
        }

        return originalResponse
    }
}
