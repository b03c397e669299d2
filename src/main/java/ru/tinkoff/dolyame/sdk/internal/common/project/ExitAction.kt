/*
 * When invoked, exits through the given fragment's router.
 */
package ru.tinkoff.dolyame.sdk.internal.common.project

internal class ExitAction(
    private val session: BaseFragment
) : () -> Unit {
    override fun invoke() {
        session.router.exit()
    }
}
