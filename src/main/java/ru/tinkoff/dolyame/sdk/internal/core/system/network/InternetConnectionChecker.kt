package ru.tinkoff.dolyame.sdk.internal.core.system.network

/** The connection checker as the log filters receive it; they read it as a NetworkConnectionChecker. */
internal interface InternetConnectionChecker
