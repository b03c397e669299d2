package com.yandex.pay.base.core.repositories.cashback

import com.yandex.pay.base.core.models.cashback.ButtonCashback
import kotlinx.coroutines.flow.Flow

/**
 * Gives the button's cashback, fetched again whenever the sign-in state changes.
 */
internal interface ButtonCashbackFlowProvider {
    val buttonCashbackFlow: Flow<Result<ButtonCashback>>
}
