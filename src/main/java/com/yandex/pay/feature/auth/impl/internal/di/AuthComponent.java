/*
 * Declares what the auth graph hands out, the feature API and a view-model factory, plus a Factory
 * that builds the graph from AuthDependencies; DaggerAuthComponent implements both interfaces.
 */
package com.yandex.pay.feature.auth.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.pay.feature.auth.api.AuthFeatureApi;
import com.yandex.pay.feature.auth.impl.api.dependencies.AuthDependencies;
import com.yandex.pay.feature.auth.impl.internal.presentation.AuthViewModel;

public interface AuthComponent extends FeatureComponent {
    AuthFeatureApi getFeature();

    /**
     * Returns the object whose create(SavedStateHandle) builds a new AuthViewModel on every call.
     */
    AuthViewModel.AuthViewModelDependencies getAuthViewModelFactory();

    interface Factory {
        AuthComponent create(AuthDependencies dependencies);
    }
}
