/*
 * Returns the owner activity's default ViewModel creation extras, read from the activity on each
 * call.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val owner: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }
}
