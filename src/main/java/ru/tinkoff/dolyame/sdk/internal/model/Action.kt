package ru.tinkoff.dolyame.sdk.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The remaining subclasses are declared elsewhere in this package.
@Serializable
@SerialName("ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo.Action")
internal sealed class Action {

    /**
     * This serial name is the sealed-class type discriminator, so changing it breaks decoding of
     * existing actions.
     */
    @Serializable
    @SerialName("ru.tinkoff.dolyame.sdk.internal.model.RejectionInfo.ButtonInfo.Action.CloseSdk")
    object CloseSdk : Action()
}
