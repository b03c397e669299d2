/*
 * Suspending metadata lookup whose nullable result callers must check.
 */
package com.yandex.pay.base.core.repositories.metadata

import com.yandex.pay.base.api.Metadata

internal interface MetadataRepository {
    suspend fun getMetadata(): Metadata?
}
