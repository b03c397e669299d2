/*
 * Adapts ChangeSplitCardSheetViewModelCreator to ChangeSplitCardStore.Factory: create() builds a
 * new store every call, and the static create() returns a Provider that keeps handing out this one
 * adapter.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChangeSplitCardSheetViewModelFactoryProvider implements ChangeSplitCardStore.Factory {
  private final ChangeSplitCardSheetViewModelCreator creator;

  @Override
  public ChangeSplitCardStore create() {
    return creator.get();
  }

  public static Provider<ChangeSplitCardStore.Factory> create(ChangeSplitCardSheetViewModelCreator creator) {
    return InstanceFactory.create(new ChangeSplitCardSheetViewModelFactoryProvider(creator));
  }

  ChangeSplitCardSheetViewModelFactoryProvider(ChangeSplitCardSheetViewModelCreator creator) {
    this.creator = creator;
  }
}
