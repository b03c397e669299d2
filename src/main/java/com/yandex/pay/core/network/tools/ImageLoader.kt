/*
 * Downloads an image from a URL and wraps it as a Drawable. The blocking network and decode work
 * runs on the IO dispatcher.
 */
package com.yandex.pay.core.network.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.net.URL
import kotlinx.coroutines.withContext

public class ImageLoader(
    private val context: Context,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * Any exception, including a malformed URL or an IO error, yields null instead of propagating.
     */
    private fun loadDrawable(url: String): Drawable? = try {
        // use closes the stream even when decoding fails. bitmap is declared non-null, so an
        // undecodable stream throws here and the catch turns that into null.
        val bitmap: Bitmap = URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        BitmapDrawable(
            context.resources,
            bitmap
        )
    } catch (e: Exception) {
        null
    }

    /**
     * Suspends the caller until the load finishes on the IO dispatcher.
     */
    public suspend fun loadImage(url: String): Drawable? = withContext(dispatchers.io) {
        loadDrawable(url)
    }
}
