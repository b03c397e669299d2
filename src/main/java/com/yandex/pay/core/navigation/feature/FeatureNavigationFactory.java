/*
 * Supplies Dagger with a RouterProvider built from a feature provider and a navigator provider.
 * get passes the Provider objects themselves, not their values, so neither is resolved here, and
 * each get returns a new RouterProvider.
 */
package com.yandex.pay.core.navigation.feature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureNavigationFactory implements Factory {
    private final Provider featureProvider;

    private final Provider navigatorProvider;

    public FeatureNavigationFactory(Provider featureProvider, Provider navigatorProvider) {
        this.featureProvider = featureProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public RouterProvider get() {
        return newInstance(featureProvider, navigatorProvider);
    }

    public static FeatureNavigationFactory create(Provider featureProvider, Provider navigatorProvider) {
        return new FeatureNavigationFactory(featureProvider, navigatorProvider);
    }

    /**
     * The order is feature, then navigator; the raw types let a swapped pair compile.
     */
    public static RouterProvider newInstance(Provider featureProvider, Provider navigatorProvider) {
        return new RouterProvider(featureProvider, navigatorProvider);
    }
}
