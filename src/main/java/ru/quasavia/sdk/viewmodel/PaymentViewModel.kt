package ru.quasavia.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.models.Transaction

/**
 * One payment method: asks the gateway to pay and posts its answer. A request that fails (no answer, an error
 * status, an unreadable body) posts a failed transaction with reason code 0 and the error's text.
 */
abstract class PaymentViewModel : ViewModel() {
    val transaction = MutableLiveData<Transaction>()

    protected abstract suspend fun request(configuration: PaymentConfiguration): Transaction

    fun pay(configuration: PaymentConfiguration) {
        viewModelScope.launch {
            transaction.value = try {
                request(configuration)
            } catch (e: Exception) {
                Transaction(null, QuasaviaSDK.TransactionStatus.Failed, 0, e.message)
            }
        }
    }
}
