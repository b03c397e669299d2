/*
 * Converts a domain PaymentSheet into the WebPaymentSheetDto sent to the web checkout. convert is
 * the only public entry point. It hands the currency, the cart (product by product) and the
 * optional locale to private mappers. A SYSTEM locale is resolved from the device's default
 * language at the moment of conversion. The class holds no state, so one instance can be reused.
 */
package com.yandex.pay.checkout.converters

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.PayLocale
import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.base.core.models.paymentsheet.PaymentSheet
import com.yandex.pay.checkout.models.CurrencyCodeDto
import com.yandex.pay.checkout.models.LocaleDto
import com.yandex.pay.checkout.models.WebCartDto
import com.yandex.pay.checkout.models.WebOrderCardItemQuantityDto
import com.yandex.pay.checkout.models.WebOrderCartItemDto
import com.yandex.pay.checkout.models.WebPaymentSheetDto
import com.yandex.pay.core.strings.Language
import java.util.Locale

internal class PaymentSheetConverter {

    /**
     * Returns EN only when the default JVM locale's language equals Language.EN.code. Any other
     * language falls back to RU: a default locale of "de", for example, yields RU.
     */
    private fun currentLanguage(): LocaleDto {
        return if (Locale.getDefault().language == Language.EN.code) {
            LocaleDto.EN
        } else {
            LocaleDto.RU
        }
    }

    /**
     * Maps each Currency constant one-to-one onto the DTO constant of the same name. The when has
     * no else branch, so the mapping must cover every case the compiler requires.
     */
    private fun convertCurrency(currency: Currency): CurrencyCodeDto = when (currency) {
        Currency.RUB -> CurrencyCodeDto.RUB
        Currency.BYN -> CurrencyCodeDto.BYN
        Currency.USD -> CurrencyCodeDto.USD
        Currency.EUR -> CurrencyCodeDto.EUR
        Currency.KZT -> CurrencyCodeDto.KZT
        Currency.UAH -> CurrencyCodeDto.UAH
        Currency.AMD -> CurrencyCodeDto.AMD
        Currency.GEL -> CurrencyCodeDto.GEL
        Currency.AZN -> CurrencyCodeDto.AZN
        Currency.KGS -> CurrencyCodeDto.KGS
        Currency.GBP -> CurrencyCodeDto.GBP
        Currency.SEK -> CurrencyCodeDto.SEK
        Currency.PLN -> CurrencyCodeDto.PLN
        Currency.INR -> CurrencyCodeDto.INR
        Currency.CZK -> CurrencyCodeDto.CZK
        Currency.CAD -> CurrencyCodeDto.CAD
        Currency.BRL -> CurrencyCodeDto.BRL
        Currency.AUD -> CurrencyCodeDto.AUD
        Currency.UZS -> CurrencyCodeDto.UZS
    }

    /**
     * Because SYSTEM is resolved during conversion, the same sheet can convert to a different
     * locale if the device default changes between calls.
     */
    private fun convertLocale(locale: PayLocale): LocaleDto = when (locale) {
        PayLocale.RU -> LocaleDto.RU
        PayLocale.EN -> LocaleDto.EN
        PayLocale.SYSTEM -> currentLanguage()
    }

    /**
     * Keeps the item order and count of the source cart. An empty cart yields an empty items list.
     */
    private fun convertCart(cart: PaymentCart): WebCartDto {
        return WebCartDto(
            items = cart.items.map { convertProduct(it) }
        )
    }

    /**
     * Only the id, the quantity count and the total are carried over. Any other Product data is
     * not copied into the DTO.
     */
    private fun convertProduct(product: Product): WebOrderCartItemDto {
        return WebOrderCartItemDto(
            productId = product.id,
            quantity = WebOrderCardItemQuantityDto(
                count = product.quantity.count,
            ),
            total = product.total,
        )
    }

    /**
     * version is always 3. A null orderId, locale or metadata stays null in the DTO rather
     * than getting a default.
     */
    fun convert(from: PaymentSheet): WebPaymentSheetDto {
        return WebPaymentSheetDto(
            version = 3,
            merchantId = from.merchantData.id.value,
            currencyCode = convertCurrency(from.currencyCode),
            cart = convertCart(from.cart),
            orderId = from.orderId?.value,
            locale = from.locale?.let(::convertLocale),
            metadata = from.metadata?.value
        )
    }
}
