package ru.tinkoff.dolyame.sdk.internal.model.exception

import kotlinx.serialization.KSerializer

/** The error detail code of an API error body; a code the SDK doesn't know is UNKNOWN. */
enum class ApiErrorCode {
    OPERATION_LESS_THAN_RUBLE,
    ORDER_ITEMS_TOTAL_VS_AMOUNT_DIFFERENCE,
    ORDER_AMOUNT_VS_AMOUNT_PREPAID_DIFFERENCE,
    WRONG_PERSON_DATA,
    NO_PARTNER_FOR_CLIENT,
    UNKNOWN;

    companion object {
        @JvmField
        val serializerLazy: Lazy<KSerializer<ApiErrorCode>> =
            lazy(LazyThreadSafetyMode.PUBLICATION, TcbErrorCodeRemoteSerializerProvider)

        fun serializer(): KSerializer<ApiErrorCode> = serializerLazy.value
    }
}
