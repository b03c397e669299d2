/*
 * Adds a FormId header when the shared FormIdHolder currently holds a form id. When it holds none,
 * the request passes through unchanged.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.HttpHeader
import com.yandex.pay.core.network.session.FormIdHolder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor to:
 *  - add "FormId" header to the request, optional
 */
internal class FormIdInterceptor(
    private val formIdHolder: FormIdHolder
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request().newBuilder()
        // The holder is read on each request, so the header follows whatever form id is current at
        // send time.
        request = request.addOptionalHeader(HttpHeader.FormId, formIdHolder.formId?.value)

        return chain.proceed(request.build())
    }

    /**
     * This returns the builder in both branches: let yields addHeader's builder, and the elvis
     * gives back this when the value is null.
     */
    private fun Request.Builder.addOptionalHeader(header: HttpHeader, value: String?) = run {
        value?.let { addHeader(header.value, it) } ?: this
    }
}
