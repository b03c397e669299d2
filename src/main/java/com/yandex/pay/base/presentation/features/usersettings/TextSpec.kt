package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.StringRes

/**
 * Every spec carries a style. ResTextSpec defaults to PRIMARY, but PlainTextSpec must be given one.
 */
internal sealed interface SettingsTextSpec {

    val textType: ButtonStyle

    data class ResTextSpec(
        @StringRes val res: Int,
        override val textType: ButtonStyle = ButtonStyle.PRIMARY
    ) : SettingsTextSpec

    data class PlainTextSpec(
        val text: String,
        override val textType: ButtonStyle
    ) : SettingsTextSpec

    /**
     * Stands for missing text and still reports PRIMARY.
     */
    object EmptyTextSpec : SettingsTextSpec {

        override val textType: ButtonStyle = ButtonStyle.PRIMARY
    }
}
