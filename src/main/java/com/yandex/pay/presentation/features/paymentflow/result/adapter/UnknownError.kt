package com.yandex.pay.presentation.features.paymentflow.result.adapter

/**
 * snackBarShow takes a string resource id; data class equality compares the lambda by reference.
 */
data class UnknownError(
    val sessionToken: String,
    val snackBarShow: (Int) -> Unit
)
