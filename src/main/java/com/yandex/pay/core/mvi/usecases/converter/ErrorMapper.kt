package com.yandex.pay.core.mvi.usecases.converter

/**
 * Maps any Throwable to the error type T of the caller.
 */
public interface ErrorMapper<T> {
    public fun map(from: Throwable): T
}
