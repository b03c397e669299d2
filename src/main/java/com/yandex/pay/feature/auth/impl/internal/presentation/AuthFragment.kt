/*
 * Hosts the auth screen. It finds or builds the AuthComponent through the shared weak store and
 * creates the view model from that component's factory. It turns side effects into launches of the
 * sign-in or user-selection launchers, which onCreate obtains from the view model.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.yandex.pay.core.di.feature.featuresComponentsStore
import com.yandex.pay.core.di.feature.projectFeatureDependencies
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies
import com.yandex.pay.feature.auth.impl.internal.di.AuthComponent
import com.yandex.pay.feature.auth.impl.internal.di.AuthComponentFactory
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.loginsdk.R
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

internal class AuthFragment : MviFragment<AuthViewState, AuthStateHolder>(R.layout.ypay_fragment_checkout_auth) {
    /**
     * Delegates.notNull throws IllegalStateException if either launcher is read before onCreate
     * assigns it.
     */
    private var authLauncher by Delegates.notNull<ActivityResultLauncher<OAuthScope>>()
    private var selectUserLauncher by Delegates.notNull<ActivityResultLauncher<OAuthScope>>()

    /**
     * This lambda runs lazily on first access to viewModel, at the latest in onCreate.
     */
    override val viewModel: AuthViewModel by viewModels {
        val projectFeatureDependencies = projectFeatureDependencies
        val featuresComponentsStore = featuresComponentsStore
        // Reuse the component while it is still alive in the shared weak store
        val component = try {
            // Throws when the app's dependencies lack AuthDependencies, and the catch rethrows
            // with a clearer message. A cleared or mismatched store entry yields null instead, and
            // a new component is created.
            val dependencies = projectFeatureDependencies as AuthDependencies
            featuresComponentsStore.weakStore.get(AuthFeatureApi::class.java)?.get() as? AuthComponent
                ?: AuthComponentFactory.create(dependencies).also {
                    featuresComponentsStore.weakStore.put(AuthFeatureApi::class.java, WeakReference(it))
                }
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "ProjectFeatureDependencies must implement ${AuthDependencies::class.java} to use this feature"
            )
        }
        val authViewModelFactory: ViewModelCreator = component.authViewModelFactory
        // NoArgFactory ignores the saved-state handle. SavedStateFactory receives the handle built
        // for this fragment and its arguments.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (authViewModelFactory) {
                is ViewModelCreator.NoArgFactory -> authViewModelFactory.create()
                is ViewModelCreator.SavedStateFactory -> authViewModelFactory.create(savedStateHandle)
            }
        }
    }

    override fun sideEffect(sideEffect: AuthStateHolder) {
        // Idle starts sign-in and Processing starts user selection, both with the current scopes.
        // Other states are ignored.
        when (sideEffect) {
            AuthStateHolder.Idle.INSTANCE -> authLauncher.launch(authScopes)
            AuthStateHolder.Processing.INSTANCE -> selectUserLauncher.launch(authScopes)
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authLauncher = viewModel.authLauncher(activityResultCaller = this)
        selectUserLauncher = viewModel.selectUserLauncher(activityResultCaller = this)
    }

    /**
     * Re-read on each access, and toSet drops repeats, so three entries with one repeated give two
     * scopes. A detached fragment yields an empty set.
     */
    private val authScopes: OAuthScope
        get() = OAuthScope(
            context?.resources
                ?.getStringArray(R.array.yandexpay_authsdk_scopes)
                ?.toSet()
                .orEmpty()
        )
}
