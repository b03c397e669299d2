/*
 * Declares what the payment flow's dependency graph exposes. Once the component is built through
 * the nested Factory, it hands out factories for the 3DS confirmation view model, the payment
 * graph view model, the loading view model, the failure result, the success result and the flow
 * presenter. Each getter returns a factory rather than a finished screen object.
 */
package com.yandex.pay.presentation.features.paymentflow.di;

import com.yandex.pay.core.di.components.abstrations.ComponentFactory;
import com.yandex.pay.presentation.features.paymentflow.confirm3ds.PaymentConfirm3DSViewModel;
import com.yandex.pay.presentation.features.paymentflow.loading.PaymentLoadingViewModel;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentFlowPresenter;
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel;
import com.yandex.pay.presentation.features.paymentflow.result.fail.FailResultPresenter;
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel;

public interface PaymentComponent {
  PaymentConfirm3DSViewModel.PaymentConfirm3DSViewModelFactory getPayment3DSViewModelFactory();

  PaymentViewModel.Factory getPaymentGraphViewModel();

  PaymentLoadingViewModel.PaymentLoadingViewModelFactory getPaymentLoadingViewModelFactory();

  FailResultPresenter.FailResultComponent getPaymentResultFailViewModelFactory();

  PaymentResultSuccessViewModel.PaymentResultSuccessFactory getPaymentResultSuccessViewModelFactory();

  /**
   * Returns PaymentFlowPresenter.Factory despite its name; the PaymentViewModel.Factory comes from
   * getPaymentGraphViewModel instead.
   */
  PaymentFlowPresenter.Factory getPaymentViewModelFactory();

  /**
   * Callers holding this Factory type receive a PaymentComponent from create().
   */
  interface Factory extends ComponentFactory {
    PaymentComponent create();
  }
}
