package com.yandex.pay.core.widgets.plus.card

import java.math.BigDecimal

/**
 * PlusCardTopUpAmount contains the topUp sum that needs to be added to the Plus Card balance.
 *
 * @property [amountSum] positive difference between the requested sum and the plus balance
 */
public data class PlusCardTopUpAmount(val amountSum: BigDecimal)
