package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

/**
 * What the feedback screen shows: nothing yet, or the error the card binding ended with.
 */
internal sealed interface FeedbackStatus {
    object Idle : FeedbackStatus
    data class Error(val exception: Throwable) : FeedbackStatus
}
