/*
 * Bundles the e-commerce parameters: a required currency code, an optional action, and optional
 * product, impression and promo lists. The action travels as its own nested list, while the three
 * lists pass through unchanged.
 */
package ru.welsarel.sber_ads

/**
 * Represents data sent in messages.
 */
data class ECommerceParams (
  val currencyCode: String,
  val action: EcommerceActionMessage? = null,
  val products: List<EcommProductMessage>? = null,
  val impressions: List<EcommProductMessage>? = null,
  val promo: List<ECommercePromo>? = null
) {
  companion object {
    fun fromList(list: List<Any?>): ECommerceParams {
      val currencyCode = list[0] as String
      // This mirrors action?.toList() below, so a null entry gives a null action.
      val action = (list[1] as List<Any?>?)?.let {
        EcommerceActionMessage.fromList(it)
      }
      // These casts do not check the elements, and nothing here converts them.
      val products = list[2] as List<EcommProductMessage>?
      val impressions = list[3] as List<EcommProductMessage>?
      val promo = list[4] as List<ECommercePromo>?
      return ECommerceParams(currencyCode, action, products, impressions, promo)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      currencyCode,
      action?.toList(),
      products,
      impressions,
      promo)
  }

  override fun toString(): String =
    "ECommerceParams(currencyCode=$currencyCode, action=$action, products=$products" +
      ", impressions=$impressions, promo=$promo)"
}
