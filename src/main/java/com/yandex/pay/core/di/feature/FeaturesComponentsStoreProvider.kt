/*
 * Exposes a FeaturesComponentsStore through a read-only Kotlin property.
 */
package com.yandex.pay.core.di.feature

public interface FeaturesComponentsStoreProvider {
    public val featuresComponentsStore: FeaturesComponentsStore
}
