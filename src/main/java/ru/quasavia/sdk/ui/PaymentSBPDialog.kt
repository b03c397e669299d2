package ru.quasavia.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import ru.quasavia.sdk.databinding.DialogCpsdkPaymentSbpBinding
import ru.quasavia.sdk.viewmodel.PaymentSBPViewModel

/**
 * The SBP dialog: a drag handle over a ComposeView that holds the method's name, the sum and the pay button
 * (plain views: only compose-ui is on the class path, not foundation).
 */
class PaymentSBPDialog : PaymentMethodDialog() {
    override val viewModel by viewModels<PaymentSBPViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogCpsdkPaymentSbpBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val textStatus = TextView(context).also(content::addView)
        val textDescription = TextView(context).also(content::addView)
        val button = Button(context).also(content::addView)
        bind("СБП", textStatus, textDescription, button)
        DialogCpsdkPaymentSbpBinding.bind(view).composeView.setContent {
            AndroidView(factory = { content })
        }
    }
}
