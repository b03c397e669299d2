/*
 * Maps discount lists between domain Discount and DiscountDto, copying the id, amount and
 * description of each element and keeping list order.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Discount;
import com.yandex.pay.core.network.models.DiscountDto;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ItemConverter {
  public List<DiscountDto> convert(List<Discount> discounts) {
    if (discounts == null) {
      return null;
    }
    // For a List the capacity is its size, so three discounts give capacity 3; the default 10
    // applies only to inputs that are not collections.
    Collection<DiscountDto> discountDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discounts, 10));
    Iterator<Discount> iterator = discounts.iterator();
    while (iterator.hasNext()) {
      Discount discount = iterator.next();
      // Elements are taken to be non-null; calling getId on a null element throws
      // NullPointerException.
      discountDtos.add(new DiscountDto(discount.getId(), discount.getAmount(), discount.getDescription()));
    }
    return (List<DiscountDto>) discountDtos;
  }

  public List<Discount> reverse(List<DiscountDto> discountDtos) {
    if (discountDtos == null) {
      // A null list yields null, while an empty list yields a new empty ArrayList.
      return null;
    }
    Collection<Discount> discounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discountDtos, 10));
    Iterator<DiscountDto> iterator = discountDtos.iterator();
    while (iterator.hasNext()) {
      DiscountDto discountDto = iterator.next();
      discounts.add(new Discount(discountDto.getId(), discountDto.getAmount(), discountDto.getDescription()));
    }
    return (List<Discount>) discounts;
  }
}
