/*
 * Builds ContactManagementViewModel objects from nine injected providers and a SavedStateHandle
 * passed on each call. The providers cover the MVI scopes, full-screen routing, metrics reporting,
 * contact creation, deletion and update, required-field lookup, and email and phone validation.
 * get resolves every provider at call time and passes the results, with the handle, to
 * newInstance, which forwards them unchanged to the view model constructor. The only state is the
 * nine final provider references set by the constructor, and
 * ContactManagementViewModelFactoryProvider is the class that calls get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class ContactManagementViewModelProvider {

    /**
     * References to providers are stored instead of their values so each get call can draw current
     * instances. The fields are final and never reassigned, so one provider object may serve many
     * view models.
     */
    private final Provider<IntentScopes> mviComponentProvider;
    private final Provider<FullscreenRouter> fullscreenNavigatorProvider;
    private final Provider<AbstractMetricaReporter> metricaReporterProvider;

    /**
     * Contact mutation use cases, passed to the view model in create, delete, update order right
     * after the metrics reporter.
     */
    private final Provider<CreateContactUseCase> createContactUseCaseProvider;
    private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;
    private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

    /**
     * Supplies GetRequiredFieldsUseCase, which is passed just before the two validators.
     */
    private final Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider;

    /**
     * Email and phone validators, always the last two view model arguments, email first.
     */
    private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;
    private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    /**
     * Stores each provider without calling it or checking for null, so construction does no work
     * and a missing provider surfaces only when get runs.
     */
    public ContactManagementViewModelProvider(
            Provider<IntentScopes> mviComponentProvider,
            Provider<FullscreenRouter> fullscreenNavigatorProvider,
            Provider<AbstractMetricaReporter> metricaReporterProvider,
            Provider<CreateContactUseCase> createContactUseCaseProvider,
            Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
            Provider<UpdateContactUseCase> updateContactUseCaseProvider,
            Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider,
            Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
            Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider
    ) {
        this.mviComponentProvider = mviComponentProvider;
        this.fullscreenNavigatorProvider = fullscreenNavigatorProvider;
        this.metricaReporterProvider = metricaReporterProvider;
        this.createContactUseCaseProvider = createContactUseCaseProvider;
        this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
        this.updateContactUseCaseProvider = updateContactUseCaseProvider;
        this.getRequiredFieldsUseCaseProvider = getRequiredFieldsUseCaseProvider;
        this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
        this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
    }

    /**
     * Static factory with the constructor's parameter order and no logic of its own.
     */
    public static ContactManagementViewModelProvider create(
            Provider<IntentScopes> mviComponentProvider,
            Provider<FullscreenRouter> fullscreenNavigatorProvider,
            Provider<AbstractMetricaReporter> metricaReporterProvider,
            Provider<CreateContactUseCase> createContactUseCaseProvider,
            Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
            Provider<UpdateContactUseCase> updateContactUseCaseProvider,
            Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider,
            Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
            Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider
    ) {
        return new ContactManagementViewModelProvider(
                mviComponentProvider,
                fullscreenNavigatorProvider,
                metricaReporterProvider,
                createContactUseCaseProvider,
                deleteContactUseCaseProvider,
                updateContactUseCaseProvider,
                getRequiredFieldsUseCaseProvider,
                validateEmailUseCaseProvider,
                validatePhoneUseCaseProvider
        );
    }

    /**
     * SavedStateHandle comes first here, unlike ContactListViewModelProvider.newInstance where it
     * is second. The list must follow the ContactManagementViewModel constructor order exactly.
     * Because the nine dependencies have distinct types, a wrong order fails to compile instead of
     * sending a value to the wrong parameter.
     */
    public static ContactManagementViewModel newInstance(
            SavedStateHandle savedStateHandle,
            IntentScopes mviComponent,
            FullscreenRouter fullscreenRouter,
            AbstractMetricaReporter metricaReporter,
            CreateContactUseCase createContactUseCase,
            DeleteContactUseCase deleteContactUseCase,
            UpdateContactUseCase updateContactUseCase,
            GetRequiredFieldsUseCase getRequiredFieldsUseCase,
            ValidateEmailUseCase validateEmailUseCase,
            ValidatePhoneUseCase validatePhoneUseCase
    ) {
        // Forwards every argument unchanged, so any null passed in reaches the view model
        // constructor as null.
        return new ContactManagementViewModel(
                savedStateHandle,
                mviComponent,
                fullscreenRouter,
                metricaReporter,
                createContactUseCase,
                deleteContactUseCase,
                updateContactUseCase,
                getRequiredFieldsUseCase,
                validateEmailUseCase,
                validatePhoneUseCase
        );
    }

    /**
     * Each call draws nine values, so two view models share a dependency only if that provider
     * returns the same object every time. If any provider throws, no view model is created.
     * Example: calls with handles A and B build two distinct view models that differ at least in
     * their handle.
     */
    public ContactManagementViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(
                savedStateHandle,
                mviComponentProvider.get(),
                fullscreenNavigatorProvider.get(),
                metricaReporterProvider.get(),
                createContactUseCaseProvider.get(),
                deleteContactUseCaseProvider.get(),
                updateContactUseCaseProvider.get(),
                getRequiredFieldsUseCaseProvider.get(),
                validateEmailUseCaseProvider.get(),
                validatePhoneUseCaseProvider.get()
        );
    }
}
