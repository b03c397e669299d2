package ru.tinkoff.dolyame.sdk.internal.core.logger.events

/** The cached config file could not be read; logged under the config tag, with no error code. */
internal class LocalConfigErrorEvent : ErrorEvent() {
    override val tag: String = "config"
    override val message: String = "Couldn't load local config"
    override val code: String = "localConfig"
    override val errorCode: String? = null
}
