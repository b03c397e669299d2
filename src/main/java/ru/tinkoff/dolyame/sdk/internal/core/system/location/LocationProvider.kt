/*
 * Fetches the system LocationManager once, at construction; the cast fails if the context returns
 * no location service.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.location

import android.content.Context
import android.location.LocationManager

internal class LocationProvider(context: Context) {
    val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
