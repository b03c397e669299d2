package com.yandex.pay.core.di.feature;

public interface FeatureComponentFactory<D, C extends FeatureComponent> {
    /**
     * Builds the feature's component from the dependencies it declares.
     */
    C create(D componentDependencies);
}
