package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

/** The button the user chose in the error dialog. */
internal sealed class CoordinatorResult

internal object ResultConfirmed : CoordinatorResult()

internal object ResultCancelled : CoordinatorResult()

internal object ResultError : CoordinatorResult()
