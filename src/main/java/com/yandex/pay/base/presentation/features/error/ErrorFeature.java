/*
 * Empty marker interface; it declares no methods, so implementing it adds no obligations.
 */
package com.yandex.pay.base.presentation.features.error;

public interface ErrorFeature {

}
