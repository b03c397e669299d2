/*
 * Comparator over Android Location fixes, keyed on each fix's elapsed-realtime timestamp in
 * nanoseconds.
 */
package ru.tinkoff.dolyame.sdk.internal.core.system.location;

import android.location.Location;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders locations from the newest to the oldest fix.
public final class LocationTimeComparator implements Comparator<Location> {
    @Override
    public final int compare(Location aLocation, Location bLocation) {
        // The arguments are swapped to sort in descending order: with a at 100 ns and b at 200 ns
        // the result is positive, so b comes first.
        return ComparisonsKt.compareValues(bLocation.getElapsedRealtimeNanos(), aLocation.getElapsedRealtimeNanos());
    }
}
