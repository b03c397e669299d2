package ru.tinkoff.dolyame.sdk.internal.uikit.customview.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.tinkoff.dolyame.sdk.internal.StringIds
import ru.tinkoff.dolyame.sdk.internal.databinding.GeneralErrorBinding

/**
 * The general error screen (GeneralErrorBinding): a close icon over an InfoView with the error
 * title and text, "try again" as the primary button and "write to support" as the secondary one.
 */
internal class GeneralErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = GeneralErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.errorView.setTitle(StringIds.dolyame_error_title)
        binding.errorView.setDescription(StringIds.dolyame_error_text)
    }

    fun setOnCloseClickListener(onClick: () -> Unit) {
        binding.imageClose.setOnClickListener { onClick() }
    }

    fun setOnPrimaryButtonClickListener(onClick: () -> Unit) {
        binding.errorView.setPrimaryButtonText(StringIds.dolyame_error_try_again) { onClick() }
    }

    fun setOnSecondaryButtonClickListener(onClick: () -> Unit) {
        binding.errorView.setSecondaryButtonText(StringIds.dolyame_error_call_support) { onClick() }
    }

    fun setLogoFromImageUrl(imageUrl: String) {
        binding.errorView.setLogoFromImageUrl(imageUrl)
    }

    /** Shows [errorModel]'s icon, with its retry on the primary button and its close on the icon. */
    fun setErrorModel(errorModel: ErrorModel) {
        errorModel.iconUrl?.let(::setLogoFromImageUrl)
        setOnPrimaryButtonClickListener { errorModel.onRetry?.invoke() }
        setOnCloseClickListener { errorModel.onClose?.invoke() }
        binding.errorView.setSecondaryButtonGone(true)
    }
}
