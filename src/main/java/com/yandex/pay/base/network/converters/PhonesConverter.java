package com.yandex.pay.base.network.converters;

import com.yandex.pay.core.network.models.PaymentsOperator;
import com.yandex.pay.core.network.models.PaymentsOperatorDto;

/**
 * Passes the phones value through unchanged in both directions; null maps to null.
 */
public final class PhonesConverter {
  public PaymentsOperatorDto convert(PaymentsOperator phones) {
    if (phones == null) {
      return null;
    }
    return new PaymentsOperatorDto(phones.getPhones());
  }

  public PaymentsOperator reverse(PaymentsOperatorDto paymentsOperator) {
    if (paymentsOperator == null) {
      return null;
    }
    return new PaymentsOperator(paymentsOperator.getPhones());
  }
}
