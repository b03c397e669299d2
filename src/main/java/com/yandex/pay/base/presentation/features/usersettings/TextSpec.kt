package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.StringRes

/**
 * Every spec carries a style. ResText defaults to PRIMARY, but Text must be given one.
 */
internal sealed interface TextSpec {

    val textType: ButtonStyle

    data class ResText(
        @StringRes val res: Int,
        override val textType: ButtonStyle = ButtonStyle.PRIMARY
    ) : TextSpec

    data class Text(
        val text: String,
        override val textType: ButtonStyle
    ) : TextSpec

    /**
     * Stands for missing text and still reports PRIMARY.
     */
    object EmptyTextSpec : TextSpec {

        override val textType: ButtonStyle = ButtonStyle.PRIMARY
    }
}
