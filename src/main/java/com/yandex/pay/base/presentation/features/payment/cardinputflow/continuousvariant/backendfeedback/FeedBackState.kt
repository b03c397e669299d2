/*
 * Holds the screen's one feedback status, which starts as Idle, and prints only that status.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

internal data class FeedBackState(
    val feedbackState: FeedbackStatus
) {
    override fun toString(): String = "State(feedbackState=$feedbackState)"

    companion object {
        val INITIAL: FeedBackState = FeedBackState(FeedbackStatus.Idle)
    }
}
