package ru.tinkoff.core.components.log.settings

/**
 * Stub settings that store nothing and always return fixed values.
 */
internal class StubSettings : LogSettings {

    /**
     * Returns 1 for every key, even after putLong. getString likewise always returns the same
     * non-null value.
     */
    override fun getLong(key: String): Long? {
        return 1L
    }

    override fun getString(key: String): String? {
        return ""
    }

    override fun putLong(key: String, value: Long) {
        // no operation
    }

    override fun putString(key: String, value: String) {
        // no operation
    }
}
