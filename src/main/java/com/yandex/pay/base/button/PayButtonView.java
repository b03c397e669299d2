package com.yandex.pay.base.button;

import com.yandex.pay.core.mvi.components.StoreProvider;
import com.yandex.pay.PaymentMethod;
import com.yandex.pay.PaymentLauncher;
import com.yandex.pay.PayView;
import com.yandex.pay.wigets.button.YPayButtonState;
import com.yandex.pay.wigets.button.models.ButtonLevel;
import com.yandex.pay.wigets.button.properties.ButtonColorScheme;

import java.util.List;

public interface PayButtonView extends StoreProvider, PayView {

  void onAttach(ButtonColorScheme buttonScheme,
    ButtonLevel buttonType, boolean isSupportApplePay);

  void bindLauncher(PaymentLauncher launcher);

  /**
   * Takes a list of any PaymentMethod subtype, while getSelectedPaymentMethods returns
   * List<PaymentMethod>.
   */
  void setSelectedPaymentMethods(List<? extends PaymentMethod> paymentMethods);

  List<PaymentMethod> getSelectedPaymentMethods();

  void reportLogicError(String errorText);

  void loadPersonalizedData();

  void onButtonClick();

  /**
   * Takes the same scheme and level types as onAttach, plus a button state and an isPersonalized
   * flag.
   */
  void onPersonalizationFinished(
    ButtonColorScheme buttonScheme,
    ButtonLevel buttonType,
    YPayButtonState state,
    boolean isPersonalized
  );
}
