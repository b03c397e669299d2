/*
 * Copies a transfer operator's inn, name, address and phones between the domain TransferOperator
 * and TransferOperatorDto, in both directions.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.pay.base.core.models.renderdetails.TransferOperator;
import com.yandex.pay.core.network.models.TransferOperatorDto;

public final class CompanyConverter {
  /**
   * Null maps to null in both directions, so an absent operator passes through; fields go
   * positionally in inn, name, address, phones order.
   */
  public TransferOperatorDto convert(TransferOperator transferOperator) {
    if (transferOperator == null) {
      return null;
    }
    return new TransferOperatorDto(transferOperator.getInn(), transferOperator.getName(),
        transferOperator.getAddress(), transferOperator.getPhones());
  }

  public TransferOperator reverse(TransferOperatorDto transferOperatorDto) {
    if (transferOperatorDto == null) {
      return null;
    }
    return new TransferOperator(transferOperatorDto.getInn(), transferOperatorDto.getName(),
        transferOperatorDto.getAddress(), transferOperatorDto.getPhones());
  }
}
