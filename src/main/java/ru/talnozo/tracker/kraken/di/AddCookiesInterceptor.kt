/*
 * Copies each string stored under "cookies" in the "cookie_pref" preferences into its own Cookie
 * header on every outgoing request, then passes the request on.
 */
package ru.talnozo.tracker.kraken.di

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Добавление заголовков OkHttp запросам. */
internal class AddCookiesInterceptor : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {

        val builder = chain.request().newBuilder()
        val preferences = Kraken.application?.getSharedPreferences("cookie_pref", Context.MODE_PRIVATE)

        //We'll get all we have set in the Cookie header
        val cookies = preferences?.getStringSet("cookies", HashSet<String>())
        // An empty stored set adds no headers and leaves the request as it was.
        for (cookie in cookies!!) {
            builder.addHeader("Cookie", cookie)
            Log.v("OkHttp", "Adding Header: Cookie")
        }

        return chain.proceed(builder.build())
    }
}
