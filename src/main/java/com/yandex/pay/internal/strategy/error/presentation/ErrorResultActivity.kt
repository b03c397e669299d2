/*
 * Shows no UI: in onCreate it reports RESULT_CANCELED and finishes, so any launch ends as a
 * cancellation.
 */
package com.yandex.pay.internal.strategy.error.presentation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class ErrorResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
