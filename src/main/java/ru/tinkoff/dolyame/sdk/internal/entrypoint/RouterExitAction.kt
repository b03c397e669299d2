/*
 * Delegates exit to the activity's dependencyComponentLazy value on each invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

internal class RouterExitAction(private val activity: DolyameActivity) : () -> Unit {
    override fun invoke() {
        activity.dependencyComponentLazy.value.exit()
    }
}
