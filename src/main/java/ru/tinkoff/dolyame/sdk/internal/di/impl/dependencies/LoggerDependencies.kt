package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies

import com.google.gson.Gson
import ru.tinkoff.dolyame.sdk.internal.core.system.network.InternetConnectionChecker

/** What the logger component needs: the connection check for its filters and the log Gson. */
internal class LoggerDependencies(
    val internetConnectionChecker: InternetConnectionChecker,
    val gson: Gson,
)
