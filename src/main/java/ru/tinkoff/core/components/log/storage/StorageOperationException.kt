/*
 * Wraps I/O failures raised while the storage changes its files.
 */
package ru.tinkoff.core.components.log.storage

class StorageOperationException(message: String, cause: Throwable) : Exception(message, cause)
