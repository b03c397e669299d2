/*
 * Maps coupon lists between domain Coupon and CouponDto in both directions, copying the value,
 * status and description of each element and keeping order.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Coupon;
import com.yandex.pay.core.network.models.CouponDto;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class StatusItemConverter {
  public List<CouponDto> convert(List<Coupon> coupons) {
    if (coupons == null) {
      return null;
    }
    // Capacity equals the input size, so two coupons give capacity 2, because a List is a
    // Collection.
    Collection<CouponDto> couponDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coupons, 10));
    Iterator<Coupon> iterator = coupons.iterator();
    while (iterator.hasNext()) {
      Coupon coupon = iterator.next();
      couponDtos.add(new CouponDto(coupon.getValue(), coupon.getStatus(), coupon.getDescription()));
    }
    return (List<CouponDto>) couponDtos;
  }

  public List<Coupon> reverse(List<CouponDto> couponDtos) {
    if (couponDtos == null) {
      // Null in gives null out, and an empty list gives a new empty list; a null element would
      // throw NullPointerException on its getter.
      return null;
    }
    Collection<Coupon> coupons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(couponDtos, 10));
    Iterator<CouponDto> iterator = couponDtos.iterator();
    while (iterator.hasNext()) {
      CouponDto couponDto = iterator.next();
      coupons.add(new Coupon(couponDto.getValue(), couponDto.getStatus(), couponDto.getDescription()));
    }
    return (List<Coupon>) coupons;
  }
}
