/*
 * Runs the payment flow. start creates a bid and opens the bid screen with the bid's link; any
 * failure goes to handleError. processBid parses a web view event into a bid stage and routes to
 * success, failure or the error screen through exitCoordinator. For one specific 422 error,
 * handleError opens the errors screen directly. Otherwise it awaits ErrorDialogCoordinator's
 * dialog and, depending on the answer, retries, opens the error screen or opens support. start
 * retries by passing itself, so each confirmed retry runs a nested start inside the failed one.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import com.github.terrakok.cicerone.Router
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import ru.tinkoff.core.components.log.SyncRegistry
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.CommonErrorAnalytics
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.BidCreatedEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.SdkClosedEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.data.repository.PurchaseEventRepository
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidFailedEvent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidSuccessEvent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openErrorScreen
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultCancelled
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultConfirmed
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultError
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator
import ru.tinkoff.dolyame.sdk.internal.model.exception.ApiErrorReason
import ru.tinkoff.dolyame.sdk.internal.model.exception.SdkException
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoErrorException
import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbException
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens

/**
 * Координирует полный цикл оплаты.
 */
internal class FlowCoordinator(
    private val router: Router,
    private val screenProvider: Screens,
    val bidRepository: PurchaseEventRepository,
    private val errorCoordinator: ErrorDialogCoordinator,
    private val exitCoordinator: SdkCoordinator,
    private val commonErrorAnalytics: CommonErrorAnalytics,
    private val logger: Logger,
    val activityProvider: ActivityProvider,
) : AuthCoordinator {

    var job: Job? = null

    override suspend fun start() {
        // onFailure is inline, so the suspending handleError can be called inside it.
        val bidResult = bidRepository.createBid()
            .onFailure { error ->
                if (error is SsoErrorException || error is CancellationException) {
                    // SSO errors and cancellations end the flow silently, with no analytics and no
                    // dialog.
                    return@onFailure
                }
                println("==> error")
                commonErrorAnalytics.showError(error, "personal_data")
                handleError(error) { start() }
            }
        // Returns after any failure, including after a nested retry has finished.
        if (bidResult.isFailure) return

        // Reached only when createBid succeeded.
        val bid = bidResult.getOrNull()!!
        logger.log(BidCreatedEvent(bid.stage))

        // A link that is empty or only whitespace counts as an error. It goes through the same
        // dialog-and-retry path, using an SdkException with no details.
        if (bid.link.isBlank()) {
            commonErrorAnalytics.showError(null, "create_bid_empty_link")
            handleError(SdkException(null, null)) { start() }
        } else {
            // newRootScreen replaces the whole navigation stack with the bid screen.
            router.newRootScreen(screenProvider.bidScreen(bid.link))
        }
    }

    override suspend fun processBid(event: String) {
        val bidResult = bidRepository.parseWebViewEvent(event)
        val bidInfo = bidResult.getOrNull()

        // A parse failure goes straight to the error screen without logging or sync.
        if (bidInfo == null) {
            exitCoordinator.openErrorScreen()
            return
        }

        logger.log(SdkClosedEvent(bidInfo.stage))
        // A sync is requested for every parsed event, before routing.
        SyncRegistry.requestSync("REGULAR")

        // Выбор перехода по порядковому номеру стадии заявки
        when (bidInfo.stage.ordinal) {
            // Routing depends on the enum's ordinal, so reordering or inserting stage constants
            // changes which exit each stage takes. Ordinals 0, 1, 2, 9 and 10 send
            // BidSuccessEvent.
            0, 1, 2, 9, 10,
            -> exitCoordinator.channel.send(BidSuccessEvent)

            3, 4, 5, 7, 8, 11, 12, 13, 14, 15,
            -> exitCoordinator.openErrorScreen()

            // Only ordinal 6 sends BidFailedEvent. Ordinals above 15 match else and do nothing.
            6,
            -> exitCoordinator.channel.send(BidFailedEvent)

            else -> Unit
        }
    }

    /**
     * Returns true only for a TcbException with response code 422 and a detail code of
     * HAVE_ITEMS_DIFFERENCE or HAVE_SUM_DIFFERENCE. For example, a 422 with any other detail code
     * returns false, so the dialog is shown.
     */
    private fun isTcbErrorCompatibleForProductError(t: Throwable): Boolean {
        if (t is TcbException) {
            val hasCorrectErrorDetailCode = t.errorDetailCode in listOf(
                ApiErrorReason.HAVE_ITEMS_DIFFERENCE,
                ApiErrorReason.HAVE_SUM_DIFFERENCE,
            )
            if (t.responseCode == 422 && hasCorrectErrorDetailCode) return true
        }
        return false
    }

    /**
     * @param onConfirmed вызывается когда пользователь нажал "Повторить".
     */
    private suspend fun handleError(t: Throwable, onConfirmed: suspend () -> Unit) {
        var onConfirm = onConfirmed
        if (isTcbErrorCompatibleForProductError(t)) {
            // No dialog and no retry. The calling start returns right after this.
            router.newRootScreen(screenProvider.errorsScreen())
            return
        }

        // Suspends until the user answers the dialog.
        when (errorCoordinator.showDialog()) {
            ResultConfirmed -> onConfirm()
            // A dismissal, not a button, leads to the error screen with the original throwable.
            ResultError -> exitCoordinator.openErrorScreen("error_screen", value = t)
            // The secondary button opens support, passing the original throwable.
            ResultCancelled -> exitCoordinator.openSupport("error_screen", ex = t)
        }
    }
}
