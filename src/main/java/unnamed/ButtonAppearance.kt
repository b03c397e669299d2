package unnamed

/** Light or dark appearance of the Yandex Pay button theme */
enum class ButtonAppearance(val raw: Int) {
    LIGHT(0),
    DARK(1);

    companion object {
        /**
         * Returns null when no constant has this raw value.
         */
        fun ofRaw(raw: Int): ButtonAppearance? {
            return values().firstOrNull { it.raw == raw }
        }
    }
}
