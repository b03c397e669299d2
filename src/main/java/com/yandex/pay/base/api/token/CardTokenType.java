/*
 * A single-constant enum, so any non-null CardTokenType value is Card.
 */
package com.yandex.pay.base.api.token;

public enum CardTokenType {
  Card
}
