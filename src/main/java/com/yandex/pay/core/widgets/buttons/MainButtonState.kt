/*
 * Holds everything MainButton renders as one immutable value: interaction mode, layout size,
 * title, optional subline and color inversion. New states are derived with copy, typically
 * starting from DEFAULT_STATE.
 */
package com.yandex.pay.core.widgets.buttons

public data class MainButtonState(
    val buttonState: ButtonState,
    val size: Size2,
    val titleText: String,
    val sublineText: String?,
    val isInverseColors: Boolean = false,
) {
    public enum class ButtonState { ENABLED, DISABLED, LOADING }
    /**
     * Declaration order matters because MainButton maps the size XML attribute to these values by
     * index.
     */
    public enum class Size2 { FULL, SMALL }

    override fun toString(): String =
        "MainButtonStateView(buttonState=$buttonState, size=$size, titleText=$titleText, " +
            "sublineText=$sublineText, isInverseColors=$isInverseColors)"

    public companion object {
        public val DEFAULT_STATE: MainButtonState = MainButtonState(
            buttonState = ButtonState.ENABLED,
            size = Size2.FULL,
            titleText = "",
            sublineText = null,
            isInverseColors = false,
        )
    }
}
