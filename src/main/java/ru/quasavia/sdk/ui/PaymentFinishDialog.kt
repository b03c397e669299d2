/*
 * Shows the outcome of a payment and returns it to the caller. newInstance stores the Transaction
 * in the fragment arguments, and onCreateView reads it back. Only the Succeeded status picks the
 * success icon and text. The button puts the Transaction into the activity result with RESULT_OK
 * and finishes the form, which is the only path by which the launcher's contract reads a real
 * transaction.
 */
package ru.quasavia.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import ru.quasavia.sdk.configuration.QuasaviaSDK
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentFinishBinding
import ru.quasavia.sdk.models.Transaction

/** Shows the payment's status and the gateway's description; its button ends the form with the Transaction. */
class PaymentFinishDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The arguments are always set by newInstance, and they survive fragment recreation, so
        // the transaction is still present after a restore.
        val transaction = BundleCompat.getParcelable(requireArguments(), ARG_TRANSACTION, Transaction::class.java)!!
        // A Failed status and a null status both take the failure icon and text.
        val succeeded = transaction.status == QuasaviaSDK.TransactionStatus.Succeeded
        // Back presses and outside taps cannot close it, so the form can only end through the
        // button, which sets the result.
        isCancelable = false
        val binding = DialogCpsdkPaymentFinishBinding.inflate(inflater, container, false)
        binding.iconStatus.setImageResource(
            if (succeeded) android.R.drawable.ic_dialog_info else android.R.drawable.ic_dialog_alert
        )
        binding.textStatus.text = if (succeeded) "Оплата прошла успешно" else "Оплата не прошла"
        binding.textDescription.text = transaction.description
        binding.buttonFinish.text = "Готово"
        binding.buttonFinish.setOnClickListener {
            requireActivity().run {
                // The launcher's contract reads EXTRA_TRANSACTION only for RESULT_OK; if the form
                // is closed any other way, the caller gets a Transaction with every field null.
                setResult(Activity.RESULT_OK, Intent().putExtra(PaymentActivity.EXTRA_TRANSACTION, transaction))
                finish()
            }
        }
        return binding.root
    }

    companion object {
        private const val ARG_TRANSACTION = "transaction"

        fun newInstance(transaction: Transaction) = PaymentFinishDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_TRANSACTION, transaction) }
        }
    }
}
