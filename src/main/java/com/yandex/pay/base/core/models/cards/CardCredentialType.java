/*
 * Two card credential kinds: PanOnly at ordinal 0 and CloudToken at ordinal 1.
 */
package com.yandex.pay.base.core.models.cards;

public enum CardCredentialType {

  PanOnly,

  CloudToken

}
