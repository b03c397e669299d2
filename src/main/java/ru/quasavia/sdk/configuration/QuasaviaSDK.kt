package ru.quasavia.sdk.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import ru.quasavia.sdk.dagger2.DaggerQuasaviaComponent
import ru.quasavia.sdk.dagger2.QuasaviaComponent
import ru.quasavia.sdk.dagger2.QuasaviaNetModule
import ru.quasavia.sdk.models.Transaction
import ru.quasavia.sdk.ui.PaymentActivity

/**
 * The SDK's entry point: one instance per process, holding the component that injects the form and its view
 * models.
 */
class QuasaviaSDK private constructor() {

    enum class TransactionStatus { Succeeded, Failed }

    internal val component: QuasaviaComponent by lazy {
        DaggerQuasaviaComponent.builder().quasaviaNetModule(QuasaviaNetModule()).build()
    }

    /**
     * Registers the payment form on [activity] (before it is started). The launcher opens the form with a
     * configuration; [result] gets the form's Transaction, one without a status when the form was closed unpaid.
     */
    fun launcher(
        activity: FragmentActivity,
        result: (Transaction) -> Unit
    ): ActivityResultLauncher<PaymentConfiguration> =
        activity.registerForActivityResult(PaymentContract()) { result(it) }

    private class PaymentContract : ActivityResultContract<PaymentConfiguration, Transaction>() {
        override fun createIntent(context: Context, input: PaymentConfiguration) =
            Intent(context, PaymentActivity::class.java).putExtra(PaymentActivity.EXTRA_CONFIGURATION, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Transaction =
            intent?.takeIf { resultCode == Activity.RESULT_OK }
                ?.let { IntentCompat.getParcelableExtra(it, PaymentActivity.EXTRA_TRANSACTION, Transaction::class.java) }
                ?: Transaction(null, null, null, null)
    }

    companion object {
        private val instance = QuasaviaSDK()

        @JvmStatic
        fun getInstance(): QuasaviaSDK = instance
    }
}
