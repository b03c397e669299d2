package ru.tinkoff.core.components.log.storage

import ru.tinkoff.core.components.log.LoggingException

/**
 * Исключение хранилища логов.
 */
internal class StorageException(message: String) : LoggingException(message)
