/*
 * Keeps cookies in memory: cookies from the first response that has any are kept, later ones are
 * ignored, and that list goes with every request.
 */
package ru.talnozo.tracker.kraken.di

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class CookieManager : CookieJar {

    private var cached: MutableList<Cookie> = ArrayList()

    override fun loadForRequest(url: HttpUrl): List<Cookie>
    = when {
        cached.isNullOrEmpty() -> ArrayList()
        else -> cached
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { with(cached) {
        if (isNullOrEmpty()) { cached = cookies.toMutableList() }
    }}
}
