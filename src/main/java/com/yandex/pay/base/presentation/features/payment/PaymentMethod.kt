package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

/**
 * Payment method can be selected in different ways.
 */
internal sealed interface PaymentMethod {

  /**
   * Card added by user.
   *
   * @property cardId card id.
   */
  class CardSelected(val cardId: UserCardInfo.CardId) : PaymentMethod

  /**
   * Unavailable payment method.
   */
  object Unavailable : PaymentMethod

  /**
   * Add payment method button click.
   */
  object AddNewCard : PaymentMethod

  /**
   * Plus Card.
   *
   */
  object PlusCard : PaymentMethod
}
