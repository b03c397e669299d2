/*
 * Holds a map from each Feature class to the FeatureFactory for it.
 */
package com.yandex.pay.core.di.feature

public class FeatureRegistry(public val features: Map<Class<out Feature>, FeatureFactory>)
