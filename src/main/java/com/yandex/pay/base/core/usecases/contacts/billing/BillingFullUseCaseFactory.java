/*
 * Wires Dagger's construction of ResolveBillingContactUseCase, the widest billing use case here,
 * from six providers. Besides dispatchers it draws on GetRequiredFieldsUseCase and
 * ValidateContactsUseCase, on GetCurrentBillingContactsUseCase and
 * GetCurrentSelectedBillingContactUseCase, which both rest on the billing contacts flow, and on
 * SelectBillingContactUseCase. get resolves all six and forwards them positionally through
 * newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.contacts.ValidateContactsUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingFullUseCaseFactory implements Factory<ResolveBillingContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Supplies GetRequiredFieldsUseCase, the same type HasBillingFieldsUseCase's factory consumes.
   */
  private final Provider<GetRequiredFieldsUseCase> orderUseCaseProvider;

  /**
   * Yields the ValidateContactsUseCase built from the phone and email validators, passed on as
   * contactsNameUseCase.
   */
  private final Provider<ValidateContactsUseCase> contactsNameUseCaseProvider;

  /**
   * Yields GetCurrentBillingContactsUseCase, forwarded as selectionUseCase.
   */
  private final Provider<GetCurrentBillingContactsUseCase> selectionUseCaseProvider;

  /**
   * Yields GetCurrentSelectedBillingContactUseCase, forwarded as recipientUseCase.
   */
  private final Provider<GetCurrentSelectedBillingContactUseCase> recipientUseCaseProvider;

  /**
   * Yields SelectBillingContactUseCase, forwarded as billingNameUseCase.
   */
  private final Provider<SelectBillingContactUseCase> billingNameUseCaseProvider;

  public BillingFullUseCaseFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetRequiredFieldsUseCase> orderUseCaseProvider,
      Provider<ValidateContactsUseCase> contactsNameUseCaseProvider,
      Provider<GetCurrentBillingContactsUseCase> selectionUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> recipientUseCaseProvider,
      Provider<SelectBillingContactUseCase> billingNameUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.contactsNameUseCaseProvider = contactsNameUseCaseProvider;
    this.selectionUseCaseProvider = selectionUseCaseProvider;
    this.recipientUseCaseProvider = recipientUseCaseProvider;
    this.billingNameUseCaseProvider = billingNameUseCaseProvider;
  }

  @Override
  public ResolveBillingContactUseCase get() {
    // Resolves the six providers left to right and returns a new use case; if the underlying
    // bindings are unscoped, each call may build its own copies of the shared billing flow
    // dependencies.
    return newInstance(dispatchersProvider.get(), orderUseCaseProvider.get(), contactsNameUseCaseProvider.get(), selectionUseCaseProvider.get(), recipientUseCaseProvider.get(), billingNameUseCaseProvider.get());
  }

  public static BillingFullUseCaseFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetRequiredFieldsUseCase> orderUseCaseProvider,
      Provider<ValidateContactsUseCase> contactsNameUseCaseProvider,
      Provider<GetCurrentBillingContactsUseCase> selectionUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> recipientUseCaseProvider,
      Provider<SelectBillingContactUseCase> billingNameUseCaseProvider) {
    return new BillingFullUseCaseFactory(dispatchersProvider, orderUseCaseProvider, contactsNameUseCaseProvider, selectionUseCaseProvider, recipientUseCaseProvider, billingNameUseCaseProvider);
  }

  /**
   * The parameter order must mirror the ResolveBillingContactUseCase constructor, since values are
   * passed through without reordering.
   */
  public static ResolveBillingContactUseCase newInstance(CoroutineDispatchers dispatchers,
      GetRequiredFieldsUseCase orderUseCase, ValidateContactsUseCase contactsNameUseCase,
      GetCurrentBillingContactsUseCase selectionUseCase,
      GetCurrentSelectedBillingContactUseCase recipientUseCase,
      SelectBillingContactUseCase billingNameUseCase) {
    return new ResolveBillingContactUseCase(dispatchers, orderUseCase, contactsNameUseCase, selectionUseCase, recipientUseCase, billingNameUseCase);
  }
}
