/*
 * Empty marker interface that bounds FeatureComponentFactory results and FeaturesComponentsStore
 * values.
 */
package com.yandex.pay.core.di.feature;

public interface FeatureComponent {
}
