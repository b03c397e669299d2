/*
 * Adds to AppNavigator a finish call that takes a Parcelable.
 */
package com.yandex.pay.core.navigation.fullscreen;

import android.os.Parcelable;

import com.yandex.pay.core.navigation.AppNavigator;

public interface FullscreenRouter extends AppNavigator {
    void finish(Parcelable parcelable);
}
