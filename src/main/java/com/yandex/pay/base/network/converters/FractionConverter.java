/*
 * Converts a Fraction to and from MarkQuantityDto by copying the numerator and denominator; null
 * stays null.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Fraction;
import com.yandex.pay.core.network.models.MarkQuantityDto;

public final class FractionConverter {
  public MarkQuantityDto convert(Fraction fraction) {
    if (fraction == null) {
      return null;
    }
    // Example: a Fraction of 1 over 2 becomes numerator 1 and denominator 2; the values are copied
    // as they are, without reducing them.
    return new MarkQuantityDto(fraction.getNumerator(), fraction.getDenominator());
  }

  public Fraction reverse(MarkQuantityDto markQuantityDto) {
    if (markQuantityDto == null) {
      return null;
    }
    return new Fraction(markQuantityDto.getNumerator(), markQuantityDto.getDenominator());
  }
}
