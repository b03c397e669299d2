/*
 * Shares the flow of the three layout-based payment dialogs. Each subclass inflates its own
 * binding and passes the views to bind, together with its method title. bind fills in the title
 * and the host activity's sum, wires the pay button to the method's view model, and observes that
 * model's transaction. When a transaction arrives, the dialog closes itself and opens
 * PaymentFinishDialog in the same fragment manager.
 */
package ru.quasavia.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentMirpayBinding
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentSberpayBinding
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentTpayBinding
import ru.quasavia.sdk.viewmodel.PaymentMirPayViewModel
import ru.quasavia.sdk.viewmodel.PaymentSberPayViewModel
import ru.quasavia.sdk.viewmodel.PaymentTPayViewModel
import ru.quasavia.sdk.viewmodel.PaymentViewModel

/**
 * A payment method's dialog: its name and the sum, and a button that asks the gateway through the method's view
 * model; the gateway's answer closes it and opens the finish dialog.
 */
abstract class PaymentMethodDialog : DialogFragment() {
    /**
     * Each subclass gets its own instance through viewModels(), scoped to that dialog fragment.
     */
    abstract val viewModel: PaymentViewModel

    /**
     * Must run from onViewCreated or later, because viewLifecycleOwner exists only while the view
     * does.
     */
    protected fun bind(title: String, textStatus: TextView, textDescription: TextView, button: Button) {
        // The dialog must be hosted by PaymentActivity, or this cast throws.
        val configuration = (requireActivity() as PaymentActivity).configuration
        textStatus.text = title
        textDescription.text = PaymentActivity.sum(configuration)
        button.text = "Оплатить"
        // Each tap calls pay, which launches its own request.
        button.setOnClickListener { viewModel.pay(configuration) }
        // Tied to the view's lifecycle, so the observer is removed when the dialog's view is
        // destroyed.
        viewModel.transaction.observe(viewLifecycleOwner) {
            dismiss()
            // parentFragmentManager is the manager this dialog was shown in, so the finish dialog
            // lands in the same activity.
            PaymentFinishDialog.newInstance(it).show(parentFragmentManager, "finish")
        }
    }
}

class PaymentMirPayDialog : PaymentMethodDialog() {
    /**
     * Created by the default factory through the no-argument constructor, whose init injects the
     * client.
     */
    override val viewModel by viewModels<PaymentMirPayViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentMirpayBinding.inflate(inflater, container, false).root

    /**
     * The layout's buttonFinish view is used as the pay button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        DialogCpsdkPaymentMirpayBinding.bind(view).run { bind("Mir Pay", textStatus, textDescription, buttonFinish) }
}

class PaymentSberPayDialog : PaymentMethodDialog() {
    override val viewModel by viewModels<PaymentSberPayViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentSberpayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        DialogCpsdkPaymentSberpayBinding.bind(view).run { bind("SberPay", textStatus, textDescription, buttonFinish) }
}

class PaymentTPayDialog : PaymentMethodDialog() {
    override val viewModel by viewModels<PaymentTPayViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentTpayBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        DialogCpsdkPaymentTpayBinding.bind(view).run { bind("T-Pay", textStatus, textDescription, buttonFinish) }
}
