/*
 * Exposes the three view model factories of the billing contacts flow, one each for the contact
 * list, contact management and payment-step editing. The nested dependencies interface narrows
 * ComponentFactory.create so that it returns this component.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.di;

import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.ContactListViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.ContactManagementViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.PaymentContactEditViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface BillingContactsFlowComponent {

    /**
     * Returns ContactManagementViewModel.Dependencies, whose create(SavedStateHandle) builds a
     * ContactManagementViewModel.
     */
    ContactManagementViewModel.Dependencies getEditBillingContactViewModelFactory();

    public interface BillingContactsFlowDependencies extends ComponentFactory {
        @Override
        BillingContactsFlowComponent create();
    }

    ContactListViewModel.Factory getBillingContactListViewModelFactory();

    /**
     * Returns the factory for PaymentContactEditViewModel, which also takes a SavedStateHandle on
     * each create.
     */
    PaymentContactEditViewModel.Factory getCreateBillingContactViewModelFactory();
}
