package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Sealed interface containing different Payment Items depending on the state.
 */
internal sealed interface PaymentItem {

  /**
   * Default Plus Card item.
   *
   * @property plusCardContract displays information from data.
   */
  data class PlusCardItem(
    val plusCardContract: PlusCardContract
  ) : PaymentItem

  /**
   * Default list of payment cards.
   *
   * @property cardsList displays information from data.
   */
  data class PaymentMethodsItem(
    val cardsList: List<UserCardContract>
  ) : PaymentItem

  /**
   * Add payment method item.
   *
   * @property isSelected says information about selected status.
   */
  data class PaymentCardItem(
    val isSelected: Boolean
  ) : PaymentItem

  /**
   * Split payment item carrying the SplitViewState to render.
   */
  data class SplitItem(
    val state: SplitViewState,
  ) : PaymentItem

  /**
   * Split item in its unavailable form. The subline text resource may be null, and since it is
   * private, only equals, hashCode and toString read it.
   */
  data class UnavailableSplitItem(
    private val sublineTextRes: Int?
  ) : PaymentItem

  /**
   * Loading placeholder with no data. As an object, every reference is the same instance.
   */
  object ShimmerItem : PaymentItem

  /**
   * Payment items shown in a vertical list.
   *
   * @property plusCardContract displays information from data.
   * @property userCardContracts displays information from data.
   * @property addNewCardContract displays information from data.
   */
  data class CarouselItem(
    val plusCardContract: PlusCardContract?,
    val userCardContracts: List<UserCardContract>,
    val addNewCardContract: AddNewCardContract?
  ) : PaymentItem
}
