/*
 * Supplies wall-clock time and time since boot through an interface, so callers can swap the
 * clock. HOLDER.instance() invokes an optional factory on every call. It falls back to the shared
 * SystemTimeProvider when no factory is set or the factory returns null.
 */
package ru.tinkoff.core.components.log.time;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public interface TimeProvider {

    long currentTimeMillis();

    long elapsedRealTime();

    TimeProviderHolder HOLDER = TimeProviderHolder.INSTANCE;

    final class TimeProviderHolder {
        static final TimeProviderHolder INSTANCE = new TimeProviderHolder();

        private static Function0<TimeProvider> customProvider = null;

        private TimeProviderHolder() {
        }

        public final TimeProvider instance() {
            TimeProvider customProviderInstance = null;
            Function0<TimeProvider> it = TimeProviderHolder.customProvider;
            if (it != null) {
                // The factory runs on each instance() call, so it may hand back a fresh provider
                // each time.
                customProviderInstance = it.invoke();
            }

            if (customProviderInstance != null) {
                return customProviderInstance;
            } else {
                return SystemTimeProvider.INSTANCE;
            }
        }
    }

    final class SystemTimeProvider implements TimeProvider {
        public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();

        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long elapsedRealTime() {
            // Milliseconds since boot, including deep sleep. Unlike currentTimeMillis, it does not
            // jump when the wall clock is changed.
            return SystemClock.elapsedRealtime();
        }
    }
}
