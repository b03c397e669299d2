/*
 * Four token kinds, declared as constants only; the semicolon after Promocode ends the list with
 * no further members.
 */
package com.yandex.pay.base.api.token;

public enum TokenType {
  Pickup,
  Shipping,
  Discount,
  Promocode;
}
