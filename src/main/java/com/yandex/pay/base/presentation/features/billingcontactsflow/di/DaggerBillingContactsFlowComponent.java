/*
 * Assembles the view model factories of the billing contacts flow from providers that the caller
 * passes in. The static factory method checks thirteen providers for null and wraps them in a
 * Factory. Each call to Factory.create builds a new component. That component's initialize feeds
 * each screen's subset of providers into a view model provider, then wraps that in a factory
 * provider. Its three getters return what those factory providers yield, cast to the types the
 * interface declares.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di;

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListViewModelFactoryProvider;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListViewModelProvider;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.ContactManagementViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.ContactManagementViewModelFactoryProvider;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.ContactManagementViewModelProvider;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.PaymentContactEditViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.PaymentStepViewModelFactoryProvider;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.PaymentStepViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds BillingContactsFlowComponent, written in the style of a generated Dagger component (no annotation processor
 * here). The parent (the activity component) hands over its own bindings as providers; each view model factory is wired here.
 */
public final class DaggerBillingContactsFlowComponent {

    /**
     * The private constructor allows no instances; the static factory method is the only entry
     * point.
     */
    private DaggerBillingContactsFlowComponent() {
    }

    /**
     * Returns the dependencies interface, not a component, so a caller must still call create
     * before it can reach any view model factory. Nothing is stored in a static field, so each
     * call yields an independent Factory.
     */
    public static BillingContactsFlowComponent.BillingContactsFlowDependencies factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider,
            Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider,
            Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider,
            Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase> isOwnerServiceMatchUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase> selectBillingContactUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase> deleteContactUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase> validateEmailUseCaseProvider,
            Provider<com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
        // Checks run in parameter order, and the first null provider throws NullPointerException
        // before the later ones are checked. Only the Provider objects are checked here, never the
        // values their get methods would return, so a provider that yields null is not caught at
        // this point.
        Preconditions.checkNotNull(storeConfigProvider);
        Preconditions.checkNotNull(routerProvider);
        Preconditions.checkNotNull(bottomSheetRouterProvider);
        Preconditions.checkNotNull(metricaReporterProvider);
        Preconditions.checkNotNull(getBillingContactsFlowUseCaseProvider);
        Preconditions.checkNotNull(isOwnerServiceMatchUseCaseProvider);
        Preconditions.checkNotNull(selectBillingContactUseCaseProvider);
        Preconditions.checkNotNull(createContactUseCaseProvider);
        Preconditions.checkNotNull(deleteContactUseCaseProvider);
        Preconditions.checkNotNull(updateContactUseCaseProvider);
        Preconditions.checkNotNull(getRequiredFieldsUseCaseProvider);
        Preconditions.checkNotNull(validateEmailUseCaseProvider);
        Preconditions.checkNotNull(validatePhoneUseCaseProvider);
        // Arguments are passed in parameter order. Every Provider has a different type argument,
        // so swapping two of them does not compile.
        return new Factory(storeConfigProvider, routerProvider, bottomSheetRouterProvider, metricaReporterProvider, getBillingContactsFlowUseCaseProvider, isOwnerServiceMatchUseCaseProvider, selectBillingContactUseCaseProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, updateContactUseCaseProvider, getRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
    }

    /**
     * An immutable holder for the thirteen checked providers. It passes them on unchanged to each
     * component it creates, so components share only these provider objects.
     */
    private static final class Factory implements BillingContactsFlowComponent.BillingContactsFlowDependencies {
        private final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider;

        private final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider;

        private final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider;

        private final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase> isOwnerServiceMatchUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase> deleteContactUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase> validateEmailUseCaseProvider;

        private final Provider<com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase> validatePhoneUseCaseProvider;

        /**
         * Stores each provider without checking it again. It is private, so the only caller is the
         * static factory method, which has already checked for null.
         */
        private Factory(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase> isOwnerServiceMatchUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase> selectBillingContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase> deleteContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase> validateEmailUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
            this.storeConfigProvider = storeConfigProvider;
            this.routerProvider = routerProvider;
            this.bottomSheetRouterProvider = bottomSheetRouterProvider;
            this.metricaReporterProvider = metricaReporterProvider;
            this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
            this.isOwnerServiceMatchUseCaseProvider = isOwnerServiceMatchUseCaseProvider;
            this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
            this.createContactUseCaseProvider = createContactUseCaseProvider;
            this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
            this.updateContactUseCaseProvider = updateContactUseCaseProvider;
            this.getRequiredFieldsUseCaseProvider = getRequiredFieldsUseCaseProvider;
            this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
            this.validatePhoneUseCaseProvider = validatePhoneUseCaseProvider;
        }

        /**
         * Builds a fresh component on every call, and initialize runs again each time. Two
         * components from the same Factory therefore hold separate factory provider objects,
         * though they share the underlying providers.
         */
        @Override
        public BillingContactsFlowComponent create() {
            return new BillingContactsFlowComponentImpl(storeConfigProvider, routerProvider, bottomSheetRouterProvider, metricaReporterProvider, getBillingContactsFlowUseCaseProvider, isOwnerServiceMatchUseCaseProvider, selectBillingContactUseCaseProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, updateContactUseCaseProvider, getRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
        }
    }

    /**
     * Holds three raw Provider fields. Their element types are not recorded, so each getter casts
     * the result of get. A provider that yields an unexpected type fails with ClassCastException
     * only when the matching getter is called, not while the component is built.
     */
    private static final class BillingContactsFlowComponentImpl implements BillingContactsFlowComponent {
        private Provider editBillingContactViewModelFactoryProvider;

        private Provider billingContactListViewModelFactoryProvider;

        private Provider createBillingContactViewModelFactoryProvider;

        /**
         * Only hands all thirteen providers to initialize, which sets the three fields, so the
         * fields are set before the constructor returns.
         */
        private BillingContactsFlowComponentImpl(Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase> isOwnerServiceMatchUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase> selectBillingContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase> deleteContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase> validateEmailUseCaseProvider, Provider<com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
            initialize(storeConfigProvider, routerProvider, bottomSheetRouterProvider, metricaReporterProvider, getBillingContactsFlowUseCaseProvider, isOwnerServiceMatchUseCaseProvider, selectBillingContactUseCaseProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, updateContactUseCaseProvider, getRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider);
        }

        /**
         * Decides which providers each screen receives. The fullscreen router goes to the edit and
         * list screens, and the bottom sheet router goes only to the create screen. The select use
         * case goes to the list and create screens. The create, update and delete use cases, the
         * required fields use case, both validators and the metrica reporter go to the edit and
         * create screens but not to the list.
         */
        private void initialize(final Provider<com.yandex.pay.core.mvi.components.IntentScopes> storeConfigProvider, final Provider<com.yandex.pay.core.navigation.fullscreen.FullscreenRouter> routerProvider, final Provider<com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter> bottomSheetRouterProvider, final Provider<com.yandex.pay.core.network.metrica.AbstractMetricaReporter> metricaReporterProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase> isOwnerServiceMatchUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase> selectBillingContactUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase> createContactUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.DeleteContactUseCase> deleteContactUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase> updateContactUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase> getRequiredFieldsUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase> validateEmailUseCaseProvider, final Provider<com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase> validatePhoneUseCaseProvider) {
            // The edit screen receives store config, the fullscreen router, the reporter, the
            // contact create, delete and update use cases, the required fields use case and both
            // validators. It gets neither the select use case nor the bottom sheet router.
            this.editBillingContactViewModelFactoryProvider = ContactManagementViewModelFactoryProvider.create(ContactManagementViewModelProvider.create(storeConfigProvider, routerProvider, metricaReporterProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, updateContactUseCaseProvider, getRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider));
            // The list screen receives only store config, the fullscreen router and the three
            // billing use cases: getting the flow, checking the owner service match and selecting
            // a contact. No reporter or validator reaches it.
            this.billingContactListViewModelFactoryProvider = ContactListViewModelFactoryProvider.create(ContactListViewModelProvider.create(storeConfigProvider, routerProvider, getBillingContactsFlowUseCaseProvider, isOwnerServiceMatchUseCaseProvider, selectBillingContactUseCaseProvider));
            // The create screen takes the select use case as its first argument, ahead of store
            // config, and uses the bottom sheet router instead of the fullscreen router. Apart
            // from that, it gets the same contact, required fields, validation and reporter
            // providers as the edit screen.
            this.createBillingContactViewModelFactoryProvider = PaymentStepViewModelFactoryProvider.create(PaymentStepViewModelProvider.create(selectBillingContactUseCaseProvider, storeConfigProvider, bottomSheetRouterProvider, metricaReporterProvider, createContactUseCaseProvider, deleteContactUseCaseProvider, updateContactUseCaseProvider, getRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider));
        }

        @Override
        public ContactManagementViewModel.Dependencies getEditBillingContactViewModelFactory() {
            // Calls get on every invocation and casts the Object result of the raw provider to
            // ContactManagementViewModel.Dependencies.
            return (ContactManagementViewModel.Dependencies) editBillingContactViewModelFactoryProvider.get();
        }

        @Override
        public ContactListViewModel.Factory getBillingContactListViewModelFactory() {
            // Calls get on the list factory provider each time and casts the result to
            // ContactListViewModel.Factory.
            return (ContactListViewModel.Factory) billingContactListViewModelFactoryProvider.get();
        }

        @Override
        public PaymentContactEditViewModel.Factory getCreateBillingContactViewModelFactory() {
            // Backed by the provider built from the payment step view model; the result of get is
            // cast to PaymentContactEditViewModel.Factory.
            return (PaymentContactEditViewModel.Factory) createBillingContactViewModelFactoryProvider.get();
        }
    }
}
