package ru.tinkoff.dolyame.sdk.internal.datasource.network

/** The network settings the API providers initialize before building their Retrofit clients. */
internal class NetworkSettings
