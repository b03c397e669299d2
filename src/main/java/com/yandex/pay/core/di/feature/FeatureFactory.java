/*
 * Single-method contract whose create call returns a Feature.
 */
package com.yandex.pay.core.di.feature;

public interface FeatureFactory {
    Feature create();
}
