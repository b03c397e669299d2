/*
 * Exposes four factory accessors, for OneButtonPaymentViewModel, OneButtonPaymentStore,
 * PaymentResultSuccessViewModel and Confirm3dsViewModel, and a nested Factory that builds the
 * component. Callers obtain the component first, then ask it for the factory they need.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentStore;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.OneButtonPaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.onebuttonpayment.confirm3ds.Confirm3dsViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;

public interface OneButtonPaymentComponent {
  OneButtonPaymentViewModel.PaymentViewModelFactory getOneButtonPaymentGraphViewModelFactory();

  OneButtonPaymentStore.Factory getOneButtonPaymentViewModelFactory();

  PaymentResultSuccessViewModel.PaymentResultSuccessFactory getPaymentResultSuccessViewModelFactory();

  /**
   * The returned interface is the one Confirm3dsViewModelFactoryImpl implements by delegating to
   * Confirm3dsViewModelProvider.
   */
  Confirm3dsViewModel.Confirm3dsComponent getPayment3DSViewModelFactory();






  /**
   * Narrows ComponentFactory.create() to this component.
   */
  interface Factory extends ComponentFactory {
    @Override
    OneButtonPaymentComponent create();
  }
}
