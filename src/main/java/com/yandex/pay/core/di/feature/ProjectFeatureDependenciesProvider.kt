/*
 * Exposes a ProjectFeatureDependencies instance through a read-only Kotlin property.
 */
package com.yandex.pay.core.di.feature

public interface ProjectFeatureDependenciesProvider {
    public val projectFeatureDependencies: ProjectFeatureDependencies
}
