/*
 * Assembles ContactListViewModel objects from five injected providers plus a SavedStateHandle
 * supplied on each call. get resolves every provider at call time and hands the values to
 * newInstance, which forwards them to the view model constructor. The handle is not kept in a
 * field because each view model gets its own. ContactListViewModelFactoryProvider reaches this
 * class through get.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsOwnerServiceMatchUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.core.mvi.components.IntentScopes;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import javax.inject.Provider;

public final class ContactListViewModelProvider {

    /**
     * Final provider references set once by the constructor; they are the only state this class
     * holds.
     */
    private final Provider<IntentScopes> mviComponentProvider;
    private final Provider<FullscreenRouter> fullscreenNavigatorProvider;
    /**
     * Supplies the GetBillingContactsFlowUseCase that newInstance receives as getContactsUseCase.
     */
    private final Provider<GetBillingContactsFlowUseCase> billingContactsProvider;
    /**
     * Supplies the IsOwnerServiceMatchUseCase that reaches the view model as its
     * filterContactsUseCase argument.
     */
    private final Provider<IsOwnerServiceMatchUseCase> billingAddressProvider;
    /**
     * Supplies the SelectBillingContactUseCase that reaches the view model as
     * selectContactUseCase.
     */
    private final Provider<SelectBillingContactUseCase> billingDetailsProvider;

    public ContactListViewModelProvider(
            Provider<IntentScopes> mviComponentProvider,
            Provider<FullscreenRouter> fullscreenNavigatorProvider,
            Provider<GetBillingContactsFlowUseCase> billingContactsProvider,
            Provider<IsOwnerServiceMatchUseCase> billingAddressProvider,
            Provider<SelectBillingContactUseCase> billingDetailsProvider
    ) {
        this.mviComponentProvider = mviComponentProvider;
        this.fullscreenNavigatorProvider = fullscreenNavigatorProvider;
        this.billingContactsProvider = billingContactsProvider;
        this.billingAddressProvider = billingAddressProvider;
        this.billingDetailsProvider = billingDetailsProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor and no added logic.
     */
    public static ContactListViewModelProvider create(
            Provider<IntentScopes> mviComponentProvider,
            Provider<FullscreenRouter> fullscreenNavigatorProvider,
            Provider<GetBillingContactsFlowUseCase> billingContactsProvider,
            Provider<IsOwnerServiceMatchUseCase> billingAddressProvider,
            Provider<SelectBillingContactUseCase> billingDetailsProvider
    ) {
        return new ContactListViewModelProvider(
                mviComponentProvider,
                fullscreenNavigatorProvider,
                billingContactsProvider,
                billingAddressProvider,
                billingDetailsProvider
        );
    }

    /**
     * SavedStateHandle is the second argument here, between the MVI scopes and the router. The
     * three use cases follow in get, filter, select order, matching the ContactListViewModel
     * constructor.
     */
    public static ContactListViewModel newInstance(
            IntentScopes mviComponent,
            SavedStateHandle savedStateHandle,
            FullscreenRouter fullscreenRouter,
            GetBillingContactsFlowUseCase getContactsUseCase,
            IsOwnerServiceMatchUseCase filterContactsUseCase,
            SelectBillingContactUseCase selectContactUseCase
    ) {
        return new ContactListViewModel(
                mviComponent,
                savedStateHandle,
                fullscreenRouter,
                getContactsUseCase,
                filterContactsUseCase,
                selectContactUseCase
        );
    }

    /**
     * Each call draws five values, one from each provider, and passes the caller's handle along
     * without checking it. Example: calls with handles A and B give two separate view models whose
     * use cases are shared only if the providers return the same objects.
     */
    public ContactListViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(
                mviComponentProvider.get(),
                savedStateHandle,
                fullscreenNavigatorProvider.get(),
                billingContactsProvider.get(),
                billingAddressProvider.get(),
                billingDetailsProvider.get()
        );
    }
}
