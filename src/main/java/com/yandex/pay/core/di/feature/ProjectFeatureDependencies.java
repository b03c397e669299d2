/*
 * Empty marker interface returned by ProjectFeatureDependenciesProvider; it declares no methods.
 */
package com.yandex.pay.core.di.feature;

public interface ProjectFeatureDependencies {
}
