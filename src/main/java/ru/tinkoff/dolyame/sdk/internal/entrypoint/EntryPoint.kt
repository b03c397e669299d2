/*
 * Builds the explicit Intent that starts DolyameActivity. It stores the purchase, the DI entry
 * point and, in one overload, token info under keys that DolyameActivity reads back when it
 * prepares DI.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import android.content.Context
import android.content.Intent
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase
import ru.tinkoff.dolyame.sdk.internal.di.api.DiEntryPoint
import ru.tinkoff.dolyame.sdk.internal.model.TokenInfo

public object EntryPoint {

    /**
     * These keys must match the ones DolyameActivity reads, or that extra arrives unread.
     */
    internal const val KEY_PURCHASE = "KEY_PURCHASE"
    internal const val KEY_ENTRY_POINT = "KEY_ENTRY_POINT"
    internal const val KEY_TOKEN_INFO = "KEY_TOKEN_INFO"

    /**
     * Without KEY_TOKEN_INFO, the activity sets no session from the intent.
     */
    internal fun createStartingIntent(
        context: Context,
        purchase: DolyamePurchase,
        entryPoint: DiEntryPoint,
    ): Intent {
        return Intent(context, DolyameActivity::class.java).apply {
            putExtra(KEY_PURCHASE, purchase)
            putExtra(KEY_ENTRY_POINT, entryPoint)
        }
    }

    /**
     * With token info present, the activity builds a UserCredentials session. This also requires
     * the purchase's client phone to be non-null.
     */
    internal fun createStartingIntent(
        context: Context,
        purchase: DolyamePurchase,
        entryPoint: DiEntryPoint,
        tokenInfo: TokenInfo,
    ): Intent {
        return Intent(context, DolyameActivity::class.java).apply {
            putExtra(KEY_PURCHASE, purchase)
            putExtra(KEY_ENTRY_POINT, entryPoint)
            putExtra(KEY_TOKEN_INFO, tokenInfo)
        }
    }
}
