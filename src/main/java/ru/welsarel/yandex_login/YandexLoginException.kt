package ru.welsarel.yandex_login

/**
 * Error reported over a Flutter message channel, holding its code, message and optional details.
 */
class YandexLoginException(
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
