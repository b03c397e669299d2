package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies

import android.content.Context

/** What the system part of the graph needs: the application context. */
internal class DependenciesProvider(
    val context: Context,
)
