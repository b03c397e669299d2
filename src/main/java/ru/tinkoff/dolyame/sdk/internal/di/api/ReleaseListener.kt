/*
 * Function object that passes any key to Injector.release, for use where an (Any) -> Unit callback
 * is expected.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

internal object ReleaseListener : (Any) -> Unit {
    override fun invoke(keyObject: Any) {
        Injector.release(keyObject)
    }
}
