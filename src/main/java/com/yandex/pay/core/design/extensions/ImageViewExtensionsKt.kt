/*
 * Loads images into an ImageView through the shared ImageLoader and returns the coroutine Job of
 * the enqueued request, which a caller can cancel or join. The data can be anything coil accepts,
 * and the request targets the ImageView itself.
 */
package com.yandex.pay.core.design.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import com.yandex.pay.core.design.coil.ImageLoaderProvider
import kotlinx.coroutines.Job

@JvmSynthetic
public fun ImageView.loadImage(data: Any?): Job  = context.let { ctx ->
    val imageLoader = ImageLoaderProvider.getImageLoader(ctx)
    val request = ImageRequest.Builder(ctx).data(data).target(this@loadImage).build()
    imageLoader.enqueue(request).job
}

@JvmSynthetic
public inline fun ImageView.loadImage(data: Any?, @DrawableRes errorRes: Int): Job = loadImageWith(data) {
        error(errorRes)
    }

@JvmSynthetic
public fun ImageView.loadImageWith(data: Any?, builder: ImageRequest.Builder.() -> Unit = {}): Job =
    context.let { ctx ->
        val imageLoader = ImageLoaderProvider.getImageLoader(ctx)
        val request = ImageRequest.Builder(context).data(data).target(this@loadImageWith)
        // The caller's builder runs after data and target are set, so it can add options or
        // override either of them before the request is built.
        builder(request)
        val readyRequest = request.build()
        imageLoader.enqueue(readyRequest).job
    }
