package com.yandex.pay.base.data.repositories.order;

import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import com.yandex.pay.base.core.repositories.order.OrderRepository;

public final class DefaultOrderRepository extends OrderRepository {
  public DefaultOrderRepository() {
    // The initial required fields have every argument null except the third, which is 3.
    super(new RequiredFields(null, null, 3, null));
  }
}
