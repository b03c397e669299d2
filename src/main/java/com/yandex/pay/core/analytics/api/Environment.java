/*
 * Enumerates two analytics environments: testing and production.
 */
package com.yandex.pay.core.analytics.api;

public enum Environment {
  TESTING,
  PRODUCTION
}
