/*
 * Wires Dagger's construction of GetBillingContactsFlowUseCase on top of the
 * GetBillingContactsStateFlowUseCase that BillingContactsRepositoryFactory builds.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingPickerFactory implements Factory<GetBillingContactsFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Despite its name, this provider supplies the state flow use case, passed as picker.
   */
  private final Provider<GetBillingContactsStateFlowUseCase> pickerProvider;

  public BillingPickerFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsStateFlowUseCase> pickerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.pickerProvider = pickerProvider;
  }

  @Override
  public GetBillingContactsFlowUseCase get() {
    // Resolves dispatchers, then the state flow use case, and builds a new
    // GetBillingContactsFlowUseCase per call.
    return newInstance(dispatchersProvider.get(), pickerProvider.get());
  }

  public static BillingPickerFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetBillingContactsStateFlowUseCase> pickerProvider) {
    return new BillingPickerFactory(dispatchersProvider, pickerProvider);
  }

  public static GetBillingContactsFlowUseCase newInstance(CoroutineDispatchers dispatchers,
      GetBillingContactsStateFlowUseCase picker) {
    return new GetBillingContactsFlowUseCase(dispatchers, picker);
  }
}
