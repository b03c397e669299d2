/*
 * Builds an editable field model from the given text, falling back to the phone and then to an
 * empty string, paired with the config's phone regex. It is stored in the view model's saved state
 * and state flow before being returned.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl

internal class PhoneTextMapper(
    private val viewModel: PhoneInputViewModel,
) : suspend (String?, String?) -> TextFieldUiModel {

    override suspend fun invoke(text: String?, phone: String?): TextFieldUiModel {
        val sourceText = text ?: phone ?: ""
        val regex = (viewModel.configRepository as ConfigRepositoryImpl).config.phoneNumberRegex
        val data = TextFieldUiModel(
            text = sourceText,
            regex = regex,
            editable = true,
        )
        viewModel.savedStateHandle["text_field_ui_model"] = data
        viewModel.state.value = data
        return data
    }
}
