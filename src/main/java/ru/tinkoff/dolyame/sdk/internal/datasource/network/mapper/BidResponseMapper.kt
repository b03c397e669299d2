/*
 * Converts the network bid response into the internal Bid model in one pass with no shared state.
 * Nested enum values are translated one by one, and optional contact blocks become Client objects.
 * The three optional lists (payment schedule, cards, rejection info) become empty lists when
 * absent, so Bid gets no null collections from them.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper

import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.BidResponse
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.BidStageRemote
import ru.tinkoff.dolyame.sdk.internal.datasource.network.model.response.ScoringStatusResponse
import ru.tinkoff.dolyame.sdk.internal.model.ApprovalStatus
import ru.tinkoff.dolyame.sdk.internal.model.Bid
import ru.tinkoff.dolyame.sdk.internal.model.BidStage
import ru.tinkoff.dolyame.sdk.internal.model.Card
import ru.tinkoff.dolyame.sdk.internal.model.Client
import ru.tinkoff.dolyame.sdk.internal.model.PaymentSchedule

/**
 * Holds no fields, so toBid depends only on its argument.
 */
internal object BidResponseMapper {

    /**
     * Cards are filtered, not mapped one to one: an entry is dropped when its rebillId is null or
     * empty. For example, two remote cards, one with a rebillId and one with an empty rebillId,
     * give a single Card. A null or blank logoFile is replaced by "default".
     */
    fun toBid(response: BidResponse): Bid {
        // autofill and client are read from different shapes. autofill reads contact and fio with
        // no safe calls, so the autofill model must hold them as non-null. client uses safe calls:
        // it is null when values or contact is absent, and its name fields are null when only fio
        // is absent.
        return Bid(
            bidId = response.bidId,
            link = response.link,
            customerKey = response.customerKey,
            publicKey = response.publicKey,
            terminalKey = response.terminal,
            stage = when (response.stage) {
                // This when has no else branch, so it must list every BidStageRemote value, and
                // each maps to the BidStage of the same name. A new remote value has to be added
                // here before the code compiles.
                BidStageRemote.FILLING -> BidStage.FILLING
                BidStageRemote.PAYMENT -> BidStage.PAYMENT
                BidStageRemote.NEW -> BidStage.NEW
                BidStageRemote.REJECTED -> BidStage.REJECTED
                BidStageRemote.CANCELED -> BidStage.CANCELED
                BidStageRemote.PAYMENT_FAIL -> BidStage.PAYMENT_FAIL
                BidStageRemote.PAID -> BidStage.PAID
                BidStageRemote.ATTACH -> BidStage.ATTACH
                BidStageRemote.ATTACH_SUCCESS -> BidStage.ATTACH_SUCCESS
                BidStageRemote.UNKNOWN -> BidStage.UNKNOWN
                BidStageRemote.INSTALLMENT -> BidStage.INSTALLMENT
                BidStageRemote.PAYMENT_WITHOUT_INSTALLMENT -> BidStage.PAYMENT_WITHOUT_INSTALLMENT
                BidStageRemote.ERROR_TIMEOUT -> BidStage.ERROR_TIMEOUT
                BidStageRemote.REJECTED_LIMIT_DETAILED -> BidStage.REJECTED_LIMIT_DETAILED
                BidStageRemote.REJECTED_LIMIT -> BidStage.REJECTED_LIMIT
                BidStageRemote.REJECTED_OVERDUE -> BidStage.REJECTED_OVERDUE
                BidStageRemote.REJECTED_QUANTITIES -> BidStage.REJECTED_QUANTITIES
            },
            autofill = response.autofill?.let { clientAutofillRemote ->
                Client(
                    firstName = clientAutofillRemote.contact.fio.firstName,
                    lastName = clientAutofillRemote.contact.fio.lastName,
                    middleName = clientAutofillRemote.contact.fio.middleName,
                    birthDate = clientAutofillRemote.contact.birthDate,
                    email = clientAutofillRemote.contact.email
                )
            },
            client = response.values?.contact?.let { remoteContactInfo ->
                Client(
                    firstName = remoteContactInfo.fio?.firstName,
                    lastName = remoteContactInfo.fio?.lastName,
                    middleName = remoteContactInfo.fio?.middleName,
                    birthDate = remoteContactInfo.birthDate,
                    email = remoteContactInfo.email
                )
            },
            scoring = when (response.scoring?.status) {
                // A missing scoring block and a null status both give NONE. The else branch also
                // sends any status not listed here to NONE, so an unexpected status does not fail
                // the mapping.
                null -> ApprovalStatus.NONE
                ScoringStatusResponse.PENDING -> ApprovalStatus.PENDING
                ScoringStatusResponse.REJECTED -> ApprovalStatus.REJECTED
                ScoringStatusResponse.APPROVED -> ApprovalStatus.APPROVED
                ScoringStatusResponse.TIMEOUT -> ApprovalStatus.TIMEOUT
                else -> ApprovalStatus.NONE
            },
            paymentInfo = response.paymentInfo.orEmpty().map { schedule ->
                PaymentSchedule(
                    number = schedule.number,
                    date = schedule.date,
                    amount = schedule.amount
                )
            },
            cards = response.cards.orEmpty().mapNotNull { card ->
                card.rebillId?.takeIf { it.isNotEmpty() }?.let { rebillId ->
                    Card(
                        id = card.id,
                        logoFile = card.logoFile?.takeIf { it.isNotBlank() } ?: "default",
                        rebillId = rebillId,
                        pan = card.pan,
                        paymentSystem = card.paymentSystem
                    )
                }
            },
            rejectionInfo = response.rejectionInfo.orEmpty()
        )
    }
}
