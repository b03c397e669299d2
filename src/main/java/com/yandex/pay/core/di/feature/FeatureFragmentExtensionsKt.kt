/*
 * Extensions that read feature objects from the fragment's host activity. Each access looks them
 * up again. requireActivity throws if the fragment is detached, and a host that lacks the
 * interface raises ClassCastException.
 */
package com.yandex.pay.core.di.feature

import androidx.fragment.app.Fragment

public val Fragment.featuresComponentsStore: FeaturesComponentsStore
    get() =
        (requireActivity() as? FeaturesComponentsStoreProvider)?.featuresComponentsStore
            ?: throw ClassCastException("Host activity must implement 'FeaturesComponentsStoreProvider'")

public val Fragment.projectFeatureDependencies: ProjectFeatureDependencies
    get() =
        (requireActivity() as? ProjectFeatureDependenciesProvider)?.projectFeatureDependencies
            ?: throw ClassCastException("Host activity must implement 'ProjectFeatureDependenciesProvider'")
