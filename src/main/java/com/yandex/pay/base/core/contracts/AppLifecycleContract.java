package com.yandex.pay.base.core.contracts;

import android.content.res.Configuration;

/** Allows managing application state */
public interface AppLifecycleContract {

    /** Start tracking orientation changes */
    void startOrientationTracking();

    /** Stop tracking orientation changes */
    void stopOrientationTracking();

    /** Passes a new application configuration */
    void updateConfiguration(Configuration newConfig);

    /** Mark that application started */
    void markAppStartComplete();

}
