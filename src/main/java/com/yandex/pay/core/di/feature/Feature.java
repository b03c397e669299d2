/*
 * Empty marker interface that types the keys of FeaturesComponentsStore.
 */
package com.yandex.pay.core.di.feature;

public interface Feature {
}
