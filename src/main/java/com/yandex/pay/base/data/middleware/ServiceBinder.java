/*
 * Declares bind, which returns a kotlinx Job, and a matching unbind.
 */
package com.yandex.pay.base.data.middleware;

import kotlinx.coroutines.Job;

public interface ServiceBinder {
  Job bind();
  void unbind();
}
