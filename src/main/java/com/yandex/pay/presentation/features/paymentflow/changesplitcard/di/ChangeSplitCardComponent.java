/*
 * Declares what the change-split-card dependency graph exposes. A caller obtains the component
 * through its nested Factory and then asks it for the BindCard3ds view model factory, the
 * ChangeSplitCardStore factory or the ChangeSplitCardViewModel factory.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardStore;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.ChangeSplitCardViewModel;
import com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds.BindCard3dsViewModel;

public interface ChangeSplitCardComponent {
  BindCard3dsViewModel.BindCard3dsViewModelFactory getBindCard3dsViewModelFactory();

  ChangeSplitCardStore.Factory getChangeSplitCardViewModelFactory();

  ChangeSplitCardViewModel.Factory getChangeSplitCardViewModelGraphFactory();

  interface Factory extends ComponentFactory {
    /**
     * Callers holding this Factory type receive a ChangeSplitCardComponent directly from create().
     */
    @Override
    ChangeSplitCardComponent create();
  }
}
