/*
 * Holds one process-wide coil ImageLoader that can decode SVG. It is built lazily the first time
 * it is requested.
 */
package com.yandex.pay.core.design.coil

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder

public object ImageLoaderProvider {

    @Volatile
    private var imageLoader: ImageLoader? = null

    private fun createImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components(
                ComponentRegistry.Builder().apply {
                    add(SvgDecoder.Factory())
                }.build()
            )
            .build()
    }

    internal fun getImageLoader(context: Context): ImageLoader {
        // Uses double-checked locking: a fast volatile read, then a second check under the lock,
        // so concurrent first callers build only one loader. The first caller's context is the one
        // used to build it.
        return imageLoader ?: synchronized(this) {
            imageLoader ?: createImageLoader(context).also { imageLoader = it }
        }
    }
}
