/*
 * Contract of the NFC feature's component: a ComponentFactory builds it from NfcDependencies, and
 * it then supplies the feature API and the view model factory.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import com.yandex.pay.core.di.feature.FeatureComponent;
import com.yandex.pay.feature.nfc.api.NfcApi;
import com.yandex.pay.feature.nfc.api.NfcDependencies;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcViewModel;

public interface NfcComponent extends FeatureComponent {
  interface ComponentFactory {
    NfcComponent create(NfcDependencies nfcDependencies);
  }

  NfcApi getFeature();

  NfcViewModel.Factory getViewModelFactory();
}
