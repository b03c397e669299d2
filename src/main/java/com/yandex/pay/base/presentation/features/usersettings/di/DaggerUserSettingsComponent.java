/*
 * Assembles a UserSettingsComponent from seven parent providers: the fullscreen router, intent
 * scopes, two use cases, a metrica reporter, the auth feature API and an auth listener. The static
 * factory() validates them and keeps them in a Factory. create() passes the same seven on to a new
 * component, which at construction builds one chain of UserSettingsViewModel_Factory wrapped by
 * UserSettingsViewModelFactory_Impl, and the getter hands out what that chain provides. The
 * seven-parameter order is repeated in the Factory constructor, create(), the component
 * constructor and initialize, so adding a dependency means changing each of them.
 */
package com.yandex.pay.base.presentation.features.usersettings.di;

import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModelFactory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds UserSettingsComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerUserSettingsComponent {

    private DaggerUserSettingsComponent() {
    }

    public static UserSettingsComponent.UserSettingsDependencies factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase> selectedBillingContactUseCaseProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider,
            Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider,
            Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider) {
        // Each check throws NullPointerException on a null provider, so a missing parent binding
        // stops here before any component exists. The checks run in parameter order, and the first
        // null one ends the call.
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(getRequiredFieldsFlowUseCaseProvider);
        Preconditions.checkNotNull(selectedBillingContactUseCaseProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        Preconditions.checkNotNull(authFeatureApiProvider);
        Preconditions.checkNotNull(authListenerProvider);
        // Only the providers are stored. None is resolved, so nothing is requested from the parent
        // at this point.
        return new Factory(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, selectedBillingContactUseCaseProvider, metricaReporterProvider, authFeatureApiProvider, authListenerProvider);
    }

    /**
     * Keeps the validated providers so that create() can be called more than once, each time with
     * the same seven inputs.
     */
    private static final class Factory implements UserSettingsComponent.UserSettingsDependencies {
        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase> selectedBillingContactUseCaseProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        private final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider;

        private final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider;

        private Factory(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase> selectedBillingContactUseCaseProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider) {
            this.routerProvider = routerProvider;
            this.storeConfigProvider = storeConfigProvider;
            this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
            this.selectedBillingContactUseCaseProvider = selectedBillingContactUseCaseProvider;
            this.metricaReporterProvider = metricaReporterProvider;
            this.authFeatureApiProvider = authFeatureApiProvider;
            this.authListenerProvider = authListenerProvider;
        }

        @Override
        public UserSettingsComponent create() {
            // A fresh UserSettingsComponentImpl per call: two calls give two components with
            // separate provider chains, though both wrap the same parent providers.
            return new UserSettingsComponentImpl(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, selectedBillingContactUseCaseProvider, metricaReporterProvider, authFeatureApiProvider, authListenerProvider);
        }
    }

    private static final class UserSettingsComponentImpl implements UserSettingsComponent {
        /**
         * Raw Provider. The getter casts its result to UserSettingsViewModel.Factory, so whatever
         * initialize stores here must yield that type.
         */
        private Provider userSettingsViewModelProvider;

        private UserSettingsComponentImpl(Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase> selectedBillingContactUseCaseProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider) {
            // Wiring happens once, inside the constructor, so the field is set before any caller
            // can reach the getter.
            initialize(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, selectedBillingContactUseCaseProvider, metricaReporterProvider, authFeatureApiProvider, authListenerProvider);
        }

        private void initialize(final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectedBillingContactUseCase> selectedBillingContactUseCaseProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, final Provider<com.yandex.pay.feature.auth.api.AuthFeatureApi> authFeatureApiProvider, final Provider<com.yandex.pay.base.presentation.features.auth.AuthListener> authListenerProvider) {
            // Arguments follow the parameter order of UserSettingsViewModel_Factory.create. All
            // seven types differ, so a misplaced argument fails to compile rather than wiring the
            // wrong dependency. The resulting provider is then wrapped by
            // UserSettingsViewModelFactory_Impl.create.
            this.userSettingsViewModelProvider = UserSettingsViewModelFactory_Impl.create(UserSettingsViewModel_Factory.create(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, selectedBillingContactUseCaseProvider, metricaReporterProvider, authFeatureApiProvider, authListenerProvider));
        }

        @Override
        public UserSettingsViewModel.Factory getUserSettingsViewModel() {
            // Returns a UserSettingsViewModel.Factory, not a view model, taken from one get() on
            // the provider built in initialize.
            return (UserSettingsViewModel.Factory) userSettingsViewModelProvider.get();
        }
    }
}
