/*
 * Builds the enum serializer for ApiErrorCode under the serial name TcbErrorCodeRemote. Because it
 * is a function object, each invoke creates a new serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

@OptIn(InternalSerializationApi::class)
internal object TcbErrorCodeRemoteSerializerProvider : () -> KSerializer<ApiErrorCode> {
    override fun invoke(): KSerializer<ApiErrorCode> =
        createAnnotatedEnumSerializer(
            serialName = "ru.tinkoff.dolyame.sdk.internal.model.exception.TcbErrorCodeRemote",
            values = ApiErrorCode.values(),
            names = arrayOf(
                "LESS_THAN_RUBLE",
                "HAVE_ITEMS_DIFFERENCE",
                "HAVE_SUM_DIFFERENCE",
                "WRONG_PERSON_DATA",
                "NO_PARTNER_FOR_CLIENT",
                null
            ),
            entryAnnotations = arrayOfNulls(6),
            classAnnotations = null
        )
}
