package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Состояние для поля ввода телефона
 *
 * @property text текст поля
 * @property regex регулярное выражение поля
 * @property editable определяет редактируемое ли поле
 */
@Parcelize
internal data class TextFieldUiModel(
    val text: String?,
    val regex: String?,
    val editable: Boolean
) : Parcelable
