/*
 * Two DI entry points, PUBLIC_APP and T_BANK_APP.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

internal enum class DiEntryPoint {
    PUBLIC_APP,
    T_BANK_APP
}
