/*
 * Holds a button theme, made of an appearance and a dynamic flag, with value equality and a flat
 * list form. toList writes the appearance's raw integer, then the flag, and fromList reads the
 * same two positions back, so both must keep that order.
 */
package unnamed

class ButtonTheme (
    val appearance: ButtonAppearance,
    val dynamic: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonTheme) return false

        if (appearance != other.appearance) return false
        if (dynamic != other.dynamic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appearance.hashCode()
        result = 31 * result + dynamic.hashCode()
        return result
    }

    fun toList(): List<Any> {
        return listOf(
            appearance.raw,
            dynamic
        )
    }

    companion object {
        fun fromList(list: List<Any?>): ButtonTheme {
            // Raw values other than 0 or 1 give null from ofRaw, so !! throws here.
            val appearance = ButtonAppearance.ofRaw(list[0] as Int)!!
            val dynamic = list[1] as Boolean
            return ButtonTheme(appearance, dynamic)
        }
    }

    override fun toString(): String {
        return "YandexPayButtonTheme(appearance=$appearance, dynamic=$dynamic)"
    }
}
