/*
 * Shows the payment form for the configuration passed in by the launcher's contract. onCreate
 * injects the shared client, then builds a vertical layout: a caption (optional description plus
 * sum) and a button for each method. Each button shows a new instance of that method's dialog. The
 * dialogs read configuration and sum from here; the finish dialog later sets this activity's
 * result and finishes it.
 */
package ru.quasavia.sdk.ui

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.quasavia.sdk.api.QuasaviaApi
import ru.quasavia.sdk.configuration.PaymentConfiguration
import ru.quasavia.sdk.configuration.QuasaviaSDK

/**
 * The payment form: the sum and one button per payment method, each opening that method's dialog. The form
 * ends from the finish dialog with the Transaction as its result (EXTRA_TRANSACTION).
 */
class PaymentActivity : FragmentActivity() {
    @Inject
    lateinit var api: QuasaviaApi

    /**
     * Read on first use, by the caption or by a method dialog. The !! throws if the intent lacks
     * EXTRA_CONFIGURATION, which the launcher's contract always puts.
     */
    val configuration: PaymentConfiguration by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_CONFIGURATION, PaymentConfiguration::class.java)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QuasaviaSDK.getInstance().component.inject(this)
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        form.addView(TextView(this).apply {
            // listOfNotNull drops a null description. With amount "100.00" and currency "RUB", a
            // null description gives "100.00 RUB", while "Order" gives "Order" and "100.00 RUB" on
            // two lines.
            text = listOfNotNull(configuration.paymentData.description, sum(configuration)).joinToString("\n")
        })
        // Constructor references, so each click builds a fresh dialog fragment instead of reusing
        // one.
        val methods = listOf<Pair<String, () -> DialogFragment>>(
            "Mir Pay" to ::PaymentMirPayDialog,
            "SberPay" to ::PaymentSberPayDialog,
            "СБП" to ::PaymentSBPDialog,
            "T-Pay" to ::PaymentTPayDialog
        )
        methods.forEach { (title, dialog) ->
            form.addView(Button(this).apply {
                text = title
                // The title doubles as the fragment tag in the activity's fragment manager.
                setOnClickListener { dialog().show(supportFragmentManager, title) }
            })
        }
        setContentView(form)
    }

    companion object {
        const val EXTRA_CONFIGURATION = "ru.quasavia.sdk.configuration"
        const val EXTRA_TRANSACTION = "ru.quasavia.sdk.transaction"

        /**
         * Amount and currency joined by a space, shared with the method dialogs so both screens
         * show the same text.
         */
        internal fun sum(configuration: PaymentConfiguration) =
            "${configuration.paymentData.amount} ${configuration.paymentData.currency}"
    }
}
