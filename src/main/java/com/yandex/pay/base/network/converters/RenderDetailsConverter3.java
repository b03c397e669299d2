package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.RenderDetails2;
import com.yandex.pay.core.network.models.SupplierDto;
import java.util.List;

public final class RenderDetailsConverter3 {

  /**
   * Null input gives null output, so callers must handle a null SupplierDto.
   */
  public SupplierDto convert(RenderDetails2 input) {
    if (input == null) {
      return null;
    }

    String inn = input.getInn();
    String name = input.getName();
    List<String> phones = input.getPhones();
    return new SupplierDto(inn, name, phones);
  }

  public RenderDetails2 reverse(SupplierDto input) {
    if (input == null) {
      return null;
    }

    String inn = input.getInn();
    String name = input.getName();
    List<String> phones = input.getPhones();
    // RenderDetails2 takes name before inn, the opposite of SupplierDto's order. Swapping these
    // arguments would silently exchange the two strings.
    return new RenderDetails2(name, inn, phones);
  }
}
