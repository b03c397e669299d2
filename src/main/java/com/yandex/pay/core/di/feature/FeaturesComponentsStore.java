/*
 * Maps feature classes to weakly held components; the getter returns the live mutable map, not a
 * copy.
 */
package com.yandex.pay.core.di.feature;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class FeaturesComponentsStore {
    private final HashMap weakStore = new HashMap();

    public final HashMap<Class<? extends Feature>, WeakReference<FeatureComponent>> getWeakStore() {
        return weakStore;
    }
}
