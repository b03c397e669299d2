/*
 * Applies each ErrorModel to the activity layout: when errorScreenVisible is true, the error view
 * is shown and given the model; otherwise the container and header come back.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.core.view.isVisible
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.error.ErrorModel

internal class ErrorStateCollector(private val activity: DolyameActivity) : suspend (ErrorModel) -> Unit {
    override suspend fun invoke(errorModel: ErrorModel) {
        with(activity.binding) {
            container.isVisible = !errorModel.errorScreenVisible
            layoutHeader.isVisible = !errorModel.errorScreenVisible
            layoutError.isVisible = errorModel.errorScreenVisible
            layoutError.setErrorModel(errorModel)
        }
    }
}
