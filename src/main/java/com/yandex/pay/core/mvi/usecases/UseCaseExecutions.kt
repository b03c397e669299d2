/*
 * Lets a Unit-input flow use case execute without an argument.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.flow.Flow

internal fun <T> FlowUseCase<Unit, T>.execute(): Flow<T> = execute(Unit)
