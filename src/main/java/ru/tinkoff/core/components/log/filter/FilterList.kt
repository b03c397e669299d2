package ru.tinkoff.core.components.log.filter

/**
 * Список фильтров.
 * Логгирование возможно лишь в том случае, если все фильтры вернули `true`.
 * Порядок применения фильтров не гарантируется.
 */
class FilterList(private val filters: MutableCollection<LogFilter>): LogFilter, MutableCollection<LogFilter> by filters {
    override fun apply(
        level: Int,
        throwable: Throwable?,
        tag: String,
        message: String,
        params: Map<String, Any?>?,
    ): Boolean {
        // Stops at the first filter that returns false, so later filters are skipped; an empty
        // list accepts every entry.
        filters.forEach {
            if (!it.apply(level, throwable, tag, message, params)) return false
        }
        return true
    }
}
