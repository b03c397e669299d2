/*
 * Names currencies by three-letter codes as enum constants, with RUB at ordinal 0.
 */
package com.yandex.pay.base.api;

public enum Currency {
  RUB,
  BYN,
  USD,
  EUR,
  KZT,
  UAH,
  AMD,
  GEL,
  AZN,
  KGS,
  GBP,
  SEK,
  PLN,
  INR,
  CZK,
  CAD,
  BRL,
  AUD,
  UZS
}
