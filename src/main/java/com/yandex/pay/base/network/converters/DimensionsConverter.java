/*
 * Maps package measurements between the domain Measurements and the network class of the same
 * name, which is written fully qualified to avoid the clash.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.Measurements;

public final class DimensionsConverter {
  /**
   * Null passes through as null; values go positionally as length, height, width, weight in both
   * directions.
   */
  public com.yandex.pay.core.network.models.Measurements convert(Measurements measurements) {
    if (measurements == null) {
      return null;
    }
    return new com.yandex.pay.core.network.models.Measurements(measurements.getLength(), measurements.getHeight(), measurements.getWidth(),
        measurements.getWeight());
  }

  public Measurements reverse(com.yandex.pay.core.network.models.Measurements measurementsDto) {
    if (measurementsDto == null) {
      return null;
    }
    return new Measurements(measurementsDto.getLength(), measurementsDto.getHeight(), measurementsDto.getWidth(),
        measurementsDto.getWeight());
  }
}
