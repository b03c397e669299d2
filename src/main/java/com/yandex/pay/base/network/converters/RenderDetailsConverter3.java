package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Supplier;
import com.yandex.pay.core.network.models.SupplierDto;
import java.util.List;

public final class RenderDetailsConverter3 {

  /**
   * Null input gives null output, so callers must handle a null SupplierDto.
   */
  public SupplierDto convert(Supplier input) {
    if (input == null) {
      return null;
    }

    String inn = input.getInn();
    String name = input.getName();
    List<String> phones = input.getPhones();
    return new SupplierDto(inn, name, phones);
  }

  public Supplier reverse(SupplierDto input) {
    if (input == null) {
      return null;
    }

    String inn = input.getInn();
    String name = input.getName();
    List<String> phones = input.getPhones();
    // Supplier takes name before inn, the opposite of SupplierDto's order. Swapping these
    // arguments would silently exchange the two strings.
    return new Supplier(name, inn, phones);
  }
}
