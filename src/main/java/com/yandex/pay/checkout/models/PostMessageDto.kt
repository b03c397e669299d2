/*
 * Internal serializable message built only through payment(), which attaches the given sheet and
 * sets type to "payment".
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
internal class PostMessageDto private constructor(private val sheet: WebPaymentSheetDto? = null, private val type: String) {
    public companion object {
        public fun payment(sheet: WebPaymentSheetDto): PostMessageDto =
            PostMessageDto(sheet, "payment")
    }
}
