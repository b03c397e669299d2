/*
 * Builds a PartnerParamsAppender whose single input is the container's temporaryPhoneRepository,
 * the same container entry that OrderParamsAppender receives as purchaseRepository.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params.PartnerParamsAppender

internal class LoggerParamsFactory(
    private val container: DiComponent,
) : () -> PartnerParamsAppender {
    override fun invoke(): PartnerParamsAppender {
        return PartnerParamsAppender(
            purchaseRepository = container.temporaryPhoneRepository.value,
        )
    }
}
