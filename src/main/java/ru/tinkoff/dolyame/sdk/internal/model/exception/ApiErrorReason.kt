package ru.tinkoff.dolyame.sdk.internal.model.exception

/** The reason of an API error as TcbException carries it. */
internal enum class ApiErrorReason {
    LESS_THAN_RUBLE,
    HAVE_ITEMS_DIFFERENCE,
    HAVE_SUM_DIFFERENCE,
    WRONG_PERSON_DATA,
    NO_PARTNER_FOR_CLIENT,
    UNKNOWN,
}
