package com.yandex.pay.core.di.feature;

public interface FeatureComponentFactory {
    /**
     * Dependencies arrive as Object, so each implementation must cast them itself.
     */
    FeatureComponent create(Object componentDependencies);
}
