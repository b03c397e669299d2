/*
 * Adapts LocationManager.getLastKnownLocation into a (String) -> Location? function that takes a
 * provider name; null means that provider has no cached fix.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.location

import android.location.Location
import android.location.LocationManager

internal class LastKnownLocationFunction constructor(private val receiver: LocationManager) :
    (String) -> Location? {
    override fun invoke(provider: String): Location? {
        return receiver.getLastKnownLocation(provider)
    }
}
