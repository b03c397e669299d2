package ru.tinkoff.dolyame.sdk.internal.di.impl

/** The signed-in user's id for the log entries, or null before sign-in. */
internal class StringValueProvider(
    private val holder: LoggerGraph
) : () -> String? {
    override fun invoke(): String? {
        return holder.dependencies.credentialsRepository.credentialsDataSource.getSession()?.userId
    }
}
