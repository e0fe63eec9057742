/*
 * Turns status updates from three view-model flows into UI state held by ReadCardViewModel. Each
 * builder at the end returns a suspend lambda that collects one flow with a CardReadCollector
 * tagged 0, 1 or 2. emit casts each value by that tag: NFC states go to the view model's error and
 * app-bar state, and card statuses go to handleEvent. A successful load (tag 0) sets
 * cardLoadingInProgress and then launches a reading pass (tag 1) on the view model, so the flag is
 * already set when the read result builds the card info. A successful read fills dialogData,
 * stateData and navigationData, then emits a navigation task.
 */
package app.opus

import app.analytics.AnalyticsTracker as AnalyticsServiceImpl
import android.app.Application
import app.card.load2.CardLoadingCompleted
import app.card.load2.CardReadingCompleted
import cardreading.CardReadingStatus
import cardreading.DetectCard
import cardreading.LoadingStarted
import cardreading.ReadCardParams
import dates.formatDate
import dialog.CustomDialogDataModel
import errors.ErrorCode
import errors.ErrorDisplay
import extensions.buildCardInfo
import extensions.displayName
import extensions.fareStatusText
import kotlinx.coroutines.launch as startCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.GoToDisplayCardFromReadCardNavTask
import navigation.NfcEnabledNavTask
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode
import app.resources.DrawableIds
import app.resources.StringResources2
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.analytics.AnalyticsEvent

/**
 * Collects the read card flows of [owner].
 * [kind] 0 handles card loading events, 1 handles card reading events,
 * any other value handles NFC state changes.
 */
class CardReadCollector(
    val owner: ReadCardViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The casts are unchecked against the tag, so each kind must only be given a flow of the
     * matching type, otherwise a ClassCastException is thrown here; kinds 0 and 1 share one path
     * because handleEvent branches on kind again.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleEvent(value as CardReadingStatus)
            1 -> handleEvent(value as CardReadingStatus)
            else -> {
                // Any state other than DISABLED counts as enabled, so the error and app-bar checks
                // below run for every such emission.
                val state = value as NFCState
                if (state == NFCState.DISABLED) {
                    owner.onNfcDisabled()
                } else {
                    // The safe cast makes a null or non-ErrorDisplay error value skip both steps
                    // below.
                    val errorDisplay = owner.errorData.value as? ErrorDisplay
                    if (errorDisplay != null) {
                        // Only the reading-mode NFC error is dismissed; any other displayed error
                        // stays, yet the app-bar event below is still emitted whenever some
                        // ErrorDisplay is present.
                        if (errorDisplay.error.code == ErrorCode.NFC_DISABLED_IN_READING_MODE) {
                            owner.dismissError()
                        }
                        owner.topAppBarEvents.value = NfcEnabledNavTask(0)
                    }
                }
            }
        }
    }

    /**
     * Works in two branches: kind 0 reacts only to loading start and loading completion, and every
     * other kind (in practice 1) also handles card detection and read completion. Statuses that
     * match no condition are ignored.
     */
    suspend fun handleEvent(status: CardReadingStatus) {
        when (kind) {
            0 -> {
                if (status == LoadingStarted) {
                    owner.instructionData.value = CustomLocationClickListener(
                        titleTextId = owner.getString2(StringResources2.read_card_loading_started_title),
                        messageTextId = owner.getString2(StringResources2.read_card_loading_started_message),
                        iconResId = DrawableIds.nfc_reading_card,
                        isLoading = true
                    )
                } else if (status is CardLoadingCompleted) {
                    val result = status.result
                    // A failure is handed to handleNfcError and returns early; a result that is
                    // neither Failure nor Success falls through and does nothing.
                    if (result is ErrorResult) {
                        owner.handleNfcError(result.throwable)
                        return
                    }
                    if (result is SuccessResult) {
                        (owner.analytics as AnalyticsServiceImpl).tracker
                            .logEvent(AnalyticsEvent.OPUS_READER_CARD_RELOAD_OK)
                        // The flag is set before the read coroutine starts, because the tag-1
                        // collector passes it to buildCardInfo as isLoadingInProgress when the
                        // read completes.
                        owner.cardLoadingInProgress = true
                        // owner is the CoroutineScope for the aliased launch; the returned Job is
                        // kept in readCardJob, and the new read collects with tag 1 and
                        // allowRefreshing true.
                        owner.readCardJob = owner.startCoroutine(
                            block = owner.reloadCardCoroutine(allowRefreshing = true)
                        )
                    }
                }
            }
            else -> {
                // A tap that detects a card logs both an event and a view, then shows the
                // reading-started instruction with a loading indicator.
                if (status == DetectCard) {
                    val tracker = (owner.analytics as AnalyticsServiceImpl).tracker
                    tracker.logEvent(AnalyticsEvent.OPUS_READER_DETECT_CARD_DETECTED_TAP)
                    tracker.logView(AnalyticsEvent.OPUS_READER_DETECT_CARD_VIEW)
                    owner.instructionData.value = CustomLocationClickListener(
                        titleTextId = owner.getString2(StringResources2.read_card_reading_started_title),
                        messageTextId = owner.getString2(StringResources2.read_card_reading_started_message),
                        iconResId = DrawableIds.nfc_reading_card,
                        isLoading = true
                    )
                } else if (status is CardReadingCompleted) {
                    val result = status.result
                    if (result is ErrorResult) {
                        // In LOADING mode a read failure is treated as a failure of the read that
                        // follows a load, so it takes a separate handler from plain reading
                        // errors.
                        if (owner.nfcMode == NfcMode.LOADING) {
                            owner.handleReadingErrorAfterLoading(result.throwable)
                        } else {
                            owner.handleNfcError(result.throwable)
                        }
                    } else if (result is SuccessResult) {
                        val cardInfo = result.data
                        (owner.analytics as AnalyticsServiceImpl).tracker
                            .logEvent(AnalyticsEvent.OPUS_READER_READING_CARD_SUCCESS)
                        // dialogData must be assigned here before the status checks below, which
                        // read it back through dialogData.value rather than using cardInfo
                        // directly.
                        owner.dialogData.value = cardInfo.buildCardInfo(
                            context = owner.getApplication<Application>(),
                            isLoadingInProgress = owner.cardLoadingInProgress
                        )
                        val application = owner.getApplication<Application>()
                        // Each transit fare on the card becomes one CardTransitFare row, keeping
                        // the card's fare order.
                        owner.stateData.value = cardInfo.transitFares.map { fare ->
                            val acronym = fare.acronym
                            val acronymDescription = application.getString(
                                StringResources2.card_transit_fare_acronym_content_description,
                                acronym
                            )
                            val remainingTrips = fare.remainingTrips
                            // A null trip count yields empty text, and its null description is
                            // turned into an empty string when the row is built.
                            val remainingTripsText = remainingTrips?.toString() ?: ""
                            val remainingTripsDescription = if (remainingTrips != null) {
                                application.getString(
                                    StringResources2.card_transit_fare_remaining_trip_content_description,
                                    remainingTrips
                                )
                            } else {
                                null
                            }
                            // Fares without validity info get empty text; with it, both
                            // validityStart and validityEnd must be non-null or the !! operators
                            // throw.
                            val validityText = if (fare.hasValidityInfo) {
                                val currentTimeMillis = System.currentTimeMillis()
                                val validityStart = fare.validityStart!!
                                val validityEnd = fare.validityEnd
                                // Example: now = 1000 ms and start = 2000 ms gives the "from … to
                                // …" text with the start as "dd MMM"; once now reaches 2000 only
                                // the end date is shown as "valid until".
                                if (currentTimeMillis >= validityStart) {
                                    application.getString(
                                        StringResources2.valid_until,
                                        validityEnd!!.formatDate("dd MMM yyyy")
                                    )
                                } else {
                                    application.getString(
                                        StringResources2.valid_from_to,
                                        validityStart.formatDate("dd MMM"),
                                        validityEnd!!.formatDate("dd MMM yyyy")
                                    )
                                }
                            } else {
                                ""
                            }
                            val statusDescription = application.getString(
                                StringResources2.card_transit_fare_status_content_description,
                                fare.fareStatusText(application)
                            )
                            val description = fare.description
                            // Both null and empty descriptions fall back to the not-available
                            // string, so the row never shows a blank description.
                            val descriptionText = if (description.isNullOrEmpty()) {
                                application.getString(StringResources2.not_available_full)
                            } else {
                                description
                            }
                            // displayName fills both the first and third arguments; a null acronym
                            // becomes an empty string here, while the acronym description above is
                            // built from the raw value.
                            CardTransitFare(
                                fare.displayName(application),
                                descriptionText,
                                fare.displayName(application),
                                acronym ?: "",
                                acronymDescription,
                                fare.isActive,
                                remainingTripsDescription ?: "",
                                remainingTripsText,
                                validityText,
                                fare.status,
                                fare.fareStatusText(application),
                                statusDescription,
                                fare.isPurchasable,
                                fare.fareId,
                                fare.contractId
                            )
                        }
                        // Called after both dialogData and stateData are set for this card.
                        owner.refreshOpusCard(cardInfo)
                        // Only one dialog is posted, in priority order: deactivated, then expired,
                        // then purchase allowed; if none apply, navigationData keeps its previous
                        // value.
                        if (owner.dialogData.value?.status == CardStatus.DEACTIVATED) {
                            owner.navigationData.value = CustomDialogDataModel(
                                icon = DrawableIds.ic_info,
                                title = owner.getString2(StringResources2.card_info_status_deactivated_message_title),
                                content = owner.getString2(StringResources2.card_info_status_deactivated_message_content),
                                buttonNegative = owner.getString2(StringResources2.generic_close),
                                dialogId = DialogId.OPUS_DEACTIVATED_CARD,
                                type = DialogType.INFO_YELLOW
                            )
                        } else if (owner.dialogData.value?.status == CardStatus.EXPIRED) {
                            owner.navigationData.value = CustomDialogDataModel(
                                icon = DrawableIds.ic_info,
                                title = owner.getString2(StringResources2.card_info_status_expired_message_title),
                                content = owner.getString2(StringResources2.card_info_status_expired_message_content),
                                buttonNegative = owner.getString2(StringResources2.generic_close),
                                dialogId = DialogId.OPUS_EXPIRED_CARD,
                                type = DialogType.INFO_YELLOW
                            )
                        } else if (owner.dialogData.value?.isPurchaseFareAllowed == true) {
                            // Unlike the two status dialogs, this one sets no negative button.
                            owner.navigationData.value = CustomDialogDataModel(
                                icon = DrawableIds.ic_info,
                                title = owner.getString2(StringResources2.card_info_is_purchasable_message_title),
                                content = owner.getString2(StringResources2.card_info_is_purchasable_message_content),
                                dialogId = DialogId.OPUS_NO_PURCHASABLE_FARE,
                                type = DialogType.INFO_YELLOW
                            )
                        }
                        // Emitted after every successful read, whether or not a dialog was posted
                        // just before.
                        owner.topAppBarEvents.value = GoToDisplayCardFromReadCardNavTask(0)
                    }
                } else if (status == LoadingStarted) {
                    // In the reading branch a load start shows the same instruction as in the
                    // kind-0 branch.
                    owner.instructionData.value = CustomLocationClickListener(
                        titleTextId = owner.getString2(StringResources2.read_card_loading_started_title),
                        messageTextId = owner.getString2(StringResources2.read_card_loading_started_message),
                        iconResId = DrawableIds.nfc_reading_card,
                        isLoading = true
                    )
                } else if (status is CardLoadingCompleted) {
                    (owner.analytics as AnalyticsServiceImpl).tracker
                        .logEvent(AnalyticsEvent.OPUS_READER_CARD_RELOAD_OK)
                    // Here a completed load only logs and sets the flag, without checking its
                    // result or starting a new read.
                    owner.cardLoadingInProgress = true
                }
            }
        }
    }
}

/**
 * Each builder returns a block for launching rather than starting work itself; this one collects
 * loading statuses with tag 0.
 */
fun ReadCardViewModel.collectLoadingCoroutine(): suspend CoroutineScope.() -> Unit = {
    loadingStatusSource.statusFlow().collect(CardReadCollector(this@collectLoadingCoroutine, 0))
}

/**
 * allowRefreshing is passed through unchanged in the ReadCardParams given to the use case; results
 * are collected with tag 1.
 */
fun ReadCardViewModel.reloadCardCoroutine(allowRefreshing: Boolean): suspend CoroutineScope.() -> Unit = {
    readCardUseCase.execute(ReadCardParams(allowRefreshing))
        .collect(CardReadCollector(this@reloadCardCoroutine, 1))
}

/**
 * Tag 2 reaches the else branch of emit, so every value from this flow must be an NFCState.
 */
fun ReadCardViewModel.observeNfcStateCoroutine(): suspend CoroutineScope.() -> Unit = {
    observeNfcStateUseCase.execute().collect(CardReadCollector(this@observeNfcStateCoroutine, 2))
}

/**
 * Unlike the other builders, this block collects nothing; it only awaits the reader setup use
 * case.
 */
fun ReadCardViewModel.setupReaderCoroutine(): suspend CoroutineScope.() -> Unit = {
    readerSetupUseCase.execute()
}
