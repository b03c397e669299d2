/*
 * Returns a new Gson with default settings every time it is invoked.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import com.google.gson.Gson

internal class GsonProvider : () -> Gson {
    override fun invoke(): Gson {
        return Gson()
    }
}
