/*
 * Builds PaymentContactEditViewModel objects from ten injected providers and a SavedStateHandle
 * passed on each call. Unlike ContactManagementViewModelProvider, it supplies a BottomSheetRouter
 * instead of a FullscreenRouter and adds a SelectBillingContactUseCase, while sharing the metrics
 * reporter, the contact create, delete and update use cases, required-field lookup, and the two
 * validators. get resolves every provider at call time and sends the results, with the handle, to
 * newInstance, which forwards them to the view model constructor. The ten final provider fields
 * are the only state, and PaymentStepViewModelFactoryProvider calls get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;

import javax.inject.Provider;

public final class PaymentStepViewModelProvider {

    /**
     * Supplies the SelectBillingContactUseCase, which is always the first view model argument,
     * ahead of the handle.
     */
    private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;
    private final Provider<IntentScopes> mviComponentProvider;
    /**
     * Supplies the bottom-sheet router, which reaches the view model right after the MVI scopes.
     */
    private final Provider<BottomSheetRouter> bottomSheetRouterProvider;
    /**
     * Metrics reporter provider, resolved again on each get call, like every other field.
     */
    private final Provider<AbstractMetricaReporter> metricaReporterProvider;

    /**
     * Contact mutation use cases, passed in create, delete, update order after the metrics
     * reporter.
     */
    private final Provider<CreateContactUseCase> createContactUseCaseProvider;
    private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;
    private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

    /**
     * Supplies GetRequiredFieldsUseCase, which is placed just before the validators.
     */
    private final Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider;

    /**
     * Email and phone validators, the final two view model arguments, email first.
     */
    private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;
    private final Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider;

    /**
     * Keeps the providers as given, without calling them or checking for null, so any failure in a
     * provider appears only when get runs.
     */
    public PaymentStepViewModelProvider(
            Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
            Provider<IntentScopes> mviComponentProvider,
            Provider<BottomSheetRouter> bottomSheetRouterProvider,
            Provider<AbstractMetricaReporter> metricaReporterProvider,
            Provider<CreateContactUseCase> createContactUseCaseProvider,
            Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
            Provider<UpdateContactUseCase> updateContactUseCaseProvider,
            Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider,
            Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
            Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider
    ) {
        this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
        this.mviComponentProvider = mviComponentProvider;
        this.bottomSheetRouterProvider = bottomSheetRouterProvider;
        this.metricaReporterProvider = metricaReporterProvider;
        this.createContactUseCaseProvider = createContactUseCaseProvider;
        this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
        this.updateContactUseCaseProvider = updateContactUseCaseProvider;
        this.getRequiredFieldsUseCaseProvider = getRequiredFieldsUseCaseProvider;
        this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
        this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
    }

    /**
     * Static factory with the constructor's parameter order and no added behaviour.
     */
    public static PaymentStepViewModelProvider create(
            Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
            Provider<IntentScopes> mviComponentProvider,
            Provider<BottomSheetRouter> bottomSheetRouterProvider,
            Provider<AbstractMetricaReporter> metricaReporterProvider,
            Provider<CreateContactUseCase> createContactUseCaseProvider,
            Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
            Provider<UpdateContactUseCase> updateContactUseCaseProvider,
            Provider<GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider,
            Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
            Provider<ValidatePhoneUseCase> validatePhoneUseCaseProvider
    ) {
        return new PaymentStepViewModelProvider(
                selectBillingContactUseCaseProvider,
                mviComponentProvider,
                bottomSheetRouterProvider,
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
     * The handle is the second argument here, after the select use case, while
     * ContactManagementViewModelProvider puts it first. The list must match the
     * PaymentContactEditViewModel constructor order. Because every dependency type is distinct, a
     * wrong order fails to compile rather than misrouting a value.
     */
    public static PaymentContactEditViewModel newInstance(
            SelectBillingContactUseCase selectContactUseCase,
            SavedStateHandle savedStateHandle,
            IntentScopes mviComponent,
            BottomSheetRouter bottomSheetRouter,
            AbstractMetricaReporter metricaReporter,
            CreateContactUseCase createContactUseCase,
            DeleteContactUseCase deleteContactUseCase,
            UpdateContactUseCase updateContactUseCase,
            GetRequiredFieldsUseCase getRequiredFieldsUseCase,
            ValidateEmailUseCase validateEmailUseCase,
            ValidatePhoneUseCase validatePhoneUseCase
    ) {
        // Forwards each argument as received, so a null passed to newInstance reaches the
        // constructor unchanged.
        return new PaymentContactEditViewModel(
                selectContactUseCase,
                savedStateHandle,
                mviComponent,
                bottomSheetRouter,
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
     * Each call resolves all ten providers and passes the caller's handle unchecked. Two view
     * models share a dependency only when its provider returns one object each time, and an
     * exception from any provider stops construction. Example: calls with handles A and B return
     * two view models differing at least in their handle, and possibly in every use case,
     * depending on each provider's scoping.
     */
    public PaymentContactEditViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(
                selectBillingContactUseCaseProvider.get(),
                savedStateHandle,
                mviComponentProvider.get(),
                bottomSheetRouterProvider.get(),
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
