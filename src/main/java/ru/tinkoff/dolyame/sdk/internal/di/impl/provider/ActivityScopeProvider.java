/*
 * Holds a weak reference to the current AppCompatActivity and exposes it either as a
 * lifecycle-bound coroutine scope or as a raw Activity that may be null.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.provider;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.lang.ref.WeakReference;

import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider;

public final class ActivityScopeProvider implements ActivityProvider {

    /**
     * Starts out holding null, so neither accessor sees an activity until a new reference is
     * assigned; the weak reference does not keep the activity alive.
     */
    public WeakReference<AppCompatActivity> activityRef = new WeakReference<>(null);

    public final LifecycleCoroutineScope lifecycleScope() {
        AppCompatActivity activity = activityRef.get();
        // Fails with IllegalArgumentException when no activity was set or it has been
        // garbage-collected, instead of returning a scope.
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return LifecycleOwnerKt.getLifecycleScope(activity);
    }

    @Override
    public Activity getActivityUnsafe() {
        // May return null for the same reasons, so callers must check the result.
        return activityRef.get();
    }
}
