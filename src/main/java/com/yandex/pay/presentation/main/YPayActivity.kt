/*
 * Hosts the payment flow as an activity. It forwards every provider property and its onCreate,
 * onPause and onResumeFragments callbacks to a MainActivityDelegate, which holds the setup logic
 * and state.
 */
package com.yandex.pay.presentation.main

import android.os.Bundle
import com.yandex.pay.base.presentation.activity.insets.BaseInsetsController
import com.yandex.pay.base.presentation.activity.insets.HasInsetsController
import com.yandex.pay.base.presentation.activity.localization.LocalizedActivity
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.feature.FeaturesComponentsStore
import com.yandex.pay.core.di.feature.FeaturesComponentsStoreProvider
import com.yandex.pay.core.di.feature.ProjectFeatureDependencies
import com.yandex.pay.core.di.feature.ProjectFeatureDependenciesProvider
import com.yandex.pay.di.activity.ActivityComponent

internal class YPayActivity :
    LocalizedActivity(),
    HasInsetsController,
    ComponentProvider,
    ProjectFeatureDependenciesProvider,
    FeaturesComponentsStoreProvider {

    private val delegate = MainActivityDelegate(this)

    /**
     * These getters read the delegate on each access, so they are valid only once the delegate's
     * lazy values can be built, which is after onCreate.
     */
    override val component: ActivityComponent
        get() = delegate.component
    override val featuresComponentsStore: FeaturesComponentsStore
        get() = delegate.featuresComponentsStore
    override val insetsController: BaseInsetsController
        get() = delegate.insetsController
    override val projectFeatureDependencies: ProjectFeatureDependencies
        get() = delegate.projectFeatureDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the activity is initialised before the delegate sets
        // content and creates view models.
        super.onCreate(savedInstanceState)
        delegate.onCreate()
    }

    override fun onPause() {
        super.onPause()
        delegate.onPause()
    }

    override fun onResumeFragments() {
        // Forwarding happens here rather than in onResume, so the delegate acts after fragments
        // have also resumed.
        super.onResumeFragments()
        delegate.onResumeFragments()
    }
}
