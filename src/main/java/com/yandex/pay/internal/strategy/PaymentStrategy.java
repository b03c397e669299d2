/*
 * Pairs building the start Intent from contract params with parsing the returned result code and
 * data into a YPayResult.
 */
package com.yandex.pay.internal.strategy;

import android.content.Context;
import android.content.Intent;

import com.yandex.pay.YPayContractParams;
import com.yandex.pay.YPayResult;

public interface PaymentStrategy {

    Intent getStartIntent(Context context, YPayContractParams contractParams);

    YPayResult parseResult(int resultCode, Intent data);
}
