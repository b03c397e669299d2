/*
 * Declares one method taking a CoroutineScope and returning a kotlinx Job.
 */
package com.yandex.pay.base.data.middleware;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface ScopeBinder {
  Job bindOnScope(CoroutineScope scope);
}
