/*
 * Drives the card-reading screen: it turns the events of a card read, or of a fare write on the
 * reader, into LiveData the screen observes, and turns NFC failures into bottom sheets. On
 * creation it refreshes the basket, shows the idle instruction and watches the NFC status so that
 * a disabled reader raises a sheet. readCardInformation collects read events, and on success
 * showCard publishes the card, its fares, at most one status dialog and a navigation task.
 * readPendingValidationCardInformation writes first and, on success, launches a fresh read with
 * cardLoadingInProgress set, so the card shows as loaded. Failures go through handleNfcError,
 * which cancels the running read, picks a sheet by exception type and nfcMode, restores the idle
 * instruction and sets readyData; cardLoadingInProgress, nfcMode and the job fields are the state
 * these paths share.
 */
package app.opus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationTaskFactory
import app.ticketing.basket.PurchaseFareUseCase
import app.ticketing.basket.RefreshBasketUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.nfc.links.NfcStatusFlowProvider
import javax.inject.Inject
import app.resources.DrawableIds
import app.resources.StringResources2
import app.filter2.GetNextLevelUseCase
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import analytics.Analytics
import app.card.load2.CardLoadEvent
import app.card.load2.CardLoadRequest
import app.card.load2.CardLoadViewModel
import app.card.load2.CardLoadingCompleted
import app.card.load2.CardReadingCompleted
import app.navigation.GoToDisplayCardFromReadCardNavTask
import app.ticketing.model.CardInfo
import dialog.CustomDialogDataModel
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType
import app.card.load2.GetLastReadCardUseCase
import app.card.load2.NfcCardViewModel
import app.card.load2.SetCardUseCase
import app.ui.mapping.OpusTopAppBarViewModel
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcApplicationUnknownException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcCardChangedException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcConnectionLostException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcFatalException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoConnectionAvailable
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoPendingOperation
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState
import ui.bottomsheet.DialogAction
import ui.bottomsheet.ErrorType
import ui.bottomsheet.NoOpSheetEvent
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger

class ReadCardViewModel @Inject constructor(
    application: Application,
    val readCardUseCase: CardLoadViewModel,
    val completeCardLoadingUseCase: NfcCardViewModel,
    val addBasketItemUseCase: PurchaseFareUseCase,
    val saveLastReadCardDataUseCase: SetCardUseCase,
    val clearBasketUseCase: RefreshBasketUseCase,
    val chronoLog: RemoteLogger,
    val hasNextFilterOptionUseCase: GetNextLevelUseCase,
    val getLastReadCardDataUseCase: GetLastReadCardUseCase,
    val getNfcStatusUpdateUseCase: NfcStatusFlowProvider,
    val analytics: Analytics
) : OpusTopAppBarViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * Hands the injected factory to the base class through its overridden secretDataSource
     * property; since the field is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    /** The screen's read or load of the card, and the read restarted after a load. */
    var readingJob: Job? = null
    var loadingJob: Job? = null
    /**
     * Holds the read launched after a successful write, so that a later write can cancel the
     * earlier read before starting its own.
     */
    var readCardJob: Job? = null
    /**
     * Becomes true once showCard has published a card and asked for navigation.
     */
    var isCardRead = false

    /**
     * Reads the card on the reader: the card detected, then the card and its fares shown, or the
     * error. [allowRefreshing] falls back on the last contents read when the card is gone.
     */
    suspend fun readCardInformation(allowRefreshing: Boolean) {
        // Suspends until the load flow completes, handling each event in order on the caller's
        // coroutine, so the LiveData updates follow the flow's emission order.
        readCardUseCase.loadCard(CardLoadRequest(allowRefreshing)).collect { event ->
            when (event) {
                CardLoadEvent.DetectCard -> {
                    // A detected card logs both the tap and the view events before the instruction
                    // switches to the animated reading state.
                    analytics.logEvent(AnalyticsEvent.OPUS_READER_DETECT_CARD_DETECTED_TAP)
                    analytics.logEvent(AnalyticsEvent.OPUS_READER_DETECT_CARD_VIEW)
                    instructionData.value = ReadingCardStateDataModel(
                        title = getString(StringResources2.read_card_reading_started_title),
                        message = getString(StringResources2.read_card_reading_started_message),
                        image = DrawableIds.nfc_reading_card,
                        isReadingCardInstructionAnimation = true
                    )
                }
                CardLoadEvent.LoadingState -> showLoadingStarted()
                // A load the read came upon: the read that follows shows the card as loaded.
                is CardLoadingCompleted -> {
                    // Logs the same reload event as a successful write in
                    // readPendingValidationCardInformation.
                    analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_RELOAD_OK)
                    cardLoadingInProgress = true
                }
                is CardReadingCompleted -> when (val result = event.result) {
                    // While loading, a failed read after the load gets its own sheet.
                    is ErrorResult -> if (nfcMode == NfcMode.LOADING) {
                        // Unlike handleNfcError, this path leaves cardLoadingInProgress and the
                        // NFC jobs untouched.
                        handleReadingErrorAfterLoading(result.throwable)
                    } else {
                        handleNfcError(result.throwable)
                    }
                    is SuccessResult<*> -> showCard(result.data as CardInfo)
                }
            }
        }
    }

    /** Writes the purchased fare to the card on the reader, then reads the card again. */
    suspend fun readPendingValidationCardInformation() {
        // Only LoadingState and CardLoadingCompleted are acted on; other events from the write
        // flow fall to the else branch and are ignored.
        completeCardLoadingUseCase.startLoad().collect { event ->
            when (event) {
                CardLoadEvent.LoadingState -> showLoadingStarted()
                is CardLoadingCompleted -> when (val result = event.result) {
                    // A failed load starts no read.
                    is ErrorResult -> handleNfcError(result.throwable)
                    is SuccessResult<*> -> {
                        analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_RELOAD_OK)
                        // Set before the read, so the card read is shown as loaded.
                        cardLoadingInProgress = true
                        // Cancelling first keeps at most one follow-up read running; the new job
                        // is then stored in nfcReadJob too, so that handleNfcError can cancel it.
                        readCardJob?.cancel()
                        // Passing true lets the read fall back on the last contents read if the
                        // card is gone after the write.
                        readCardJob = launch { readCardInformation(true) }
                        nfcReadJob = readCardJob
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Shared by the LoadingState events of both the read flow and the write flow.
     */
    private fun showLoadingStarted() {
        instructionData.value = ReadingCardStateDataModel(
            title = getString(StringResources2.read_card_loading_started_title),
            message = getString(StringResources2.read_card_loading_started_message),
            image = DrawableIds.nfc_reading_card,
            isReadingCardInstructionAnimation = true
        )
    }

    /**
     * The card read: its card and fares for the screens, kept as the last card read, at most one
     * dialog about it (deactivated, expired, then rechargeable), then the card shown.
     */
    private suspend fun showCard(cardInfo: CardInfo) {
        analytics.logEvent(AnalyticsEvent.OPUS_READER_READING_CARD_SUCCESS)
        // cardLoadingInProgress is passed in, so a card read straight after a write builds its
        // model as loaded.
        val card = cardInfo.toCardDataModel(getApplication(), cardLoadingInProgress)
        // dialogData carries the card model, and stateData carries the list of fare models.
        dialogData.value = card
        stateData.value = cardInfo.transitFares.map { it.toCardTransitFareDataModel(getApplication()) }
        // The card is saved as the last card read before any dialog or navigation is published, so
        // screens reached afterwards can rely on it.
        refreshOpusCard(cardInfo)
        // Branch order decides which single dialog is shown: a deactivated card that also allows
        // purchases gets only the deactivated dialog, and a card matching no branch publishes
        // null.
        navigationData.value = when {
            card.status == CardStatus.DEACTIVATED -> CustomDialogDataModel(
                image = DrawableIds.ic_info,
                title = getString(StringResources2.card_info_status_deactivated_message_title),
                subtitle = getString(StringResources2.card_info_status_deactivated_message_content),
                secondaryAction = getString(StringResources2.generic_close),
                id = DialogId.OPUS_DEACTIVATED_CARD,
                type = DialogType.INFO_YELLOW
            )
            card.status == CardStatus.EXPIRED -> CustomDialogDataModel(
                image = DrawableIds.ic_info,
                title = getString(StringResources2.card_info_status_expired_message_title),
                subtitle = getString(StringResources2.card_info_status_expired_message_content),
                secondaryAction = getString(StringResources2.generic_close),
                id = DialogId.OPUS_EXPIRED_CARD,
                type = DialogType.INFO_YELLOW
            )
            // Reached only when the status is neither DEACTIVATED nor EXPIRED; this dialog has no
            // secondary action.
            card.isPurchaseFareAllowed -> CustomDialogDataModel(
                image = DrawableIds.ic_info,
                title = getString(StringResources2.card_info_is_purchasable_message_title),
                subtitle = getString(StringResources2.card_info_is_purchasable_message_content),
                id = DialogId.OPUS_NO_PURCHASABLE_FARE,
                type = DialogType.INFO_YELLOW
            )
            else -> null
        }
        isCardRead = true
        // Navigation comes last, after the card, fares and dialog have been published.
        navigationEvents.value = GoToDisplayCardFromReadCardNavTask()
    }

    /** The card read is kept as the last card read (the shop's and the reload's card). */
    suspend fun refreshOpusCard(cardInfo: CardInfo) = SendCardRequestAction(this, cardInfo).execute()

    /**
     * Cancelled by handleNfcError; readPendingValidationCardInformation points it at the read it
     * launches.
     */
    private var nfcReadJob: Job? = null
    private var nfcLoadJob: Job? = null
    /**
     * Set true on a successful write and reset to false by handleNfcError; showCard reads it to
     * mark the card as loaded.
     */
    var cardLoadingInProgress: Boolean = false

    val instructionData = MutableLiveData<ReadingCardStateDataModel>()
    /**
     * Typed as Any: showCard puts the card model here, fare models in stateData, and a
     * CustomDialogDataModel or null in navigationData.
     */
    val dialogData = MutableLiveData<Any>()
    val navigationData = MutableLiveData<Any>()
    val stateData = MutableLiveData<Any>()
    /**
     * Starts false and is set true after an error sheet has been shown, once the screen is back to
     * the idle instruction.
     */
    val readyData = MutableLiveData(false)

    /**
     * Chooses between the reading and loading variants of the error handling; it defaults to
     * READING.
     */
    var nfcMode: NfcMode = NfcMode.READING
    private var discoveryJob: Job? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the LiveData fields it writes, or instructionData would still be null here.
     */
    init {
        analytics.logEvent(AnalyticsEvent.OPUS_READER_READING_CARD_VIEW)
        // The basket refresh runs in its own coroutine, so the idle instruction is set without
        // waiting for it.
        launch {
            clearBasketUseCase.refresh()
        }
        instructionData.value =
            ReadingCardStateDataModel(
                title = getString(StringResources2.read_card_instruction_title),
                message = getString(StringResources2.read_card_instruction_message),
                image = DrawableIds.nfc_reading_card
            )

        discoveryJob?.cancel()
        // Every DISABLED emission calls showNfcDisabledDialog, which drops the sheet when another
        // one is already up; the collection lasts as long as the launched coroutine.
        discoveryJob = launch {
            getNfcStatusUpdateUseCase.fetchStatusFlow()
                .collect { state -> if (state == NFCState.DISABLED) showNfcDisabledDialog() }
        }
    }

    /**
     * Offers to turn NFC on, with an activate and a cancel button, tagged
     * NFC_DISABLED_IN_READING_MODE so the sheet's handler can tell it apart.
     */
    fun showNfcDisabledDialog() {
        // Only shown when no other bottom sheet is currently displayed
        if (bottomSheetData.value == null || bottomSheetData.value is NoOpSheetEvent) {
            showBottomSheet(
                BottomSheetData(
                    title = getString(StringResources2.nfc_dialog_disabled_error_title),
                    message = getString(StringResources2.nfc_dialog_disabled_error_message),
                    primaryButtonText = getString(StringResources2.generic_button_activate),
                    secondaryButtonText = getString(StringResources2.generic_cancel),
                    icon = DrawableIds.ic_phone_warning,
                    errorType = ErrorType.NFC_DISABLED_IN_READING_MODE
                )
            )
        }
    }

    /**
     * Every throwable given here is handled as a failure; a coroutine is launched because
     * handleNfcError suspends.
     */
    fun onNfcDiscoveryResult(startDiscoveryResult: Throwable) {
        launch {
            handleNfcError(startDiscoveryResult)
        }
    }

    suspend fun handleNfcError(throwable: Throwable) {
        // Reset first, so that a later read is not shown as loaded after a failed write or read.
        cardLoadingInProgress = false
        nfcReadJob?.cancel()
        nfcLoadJob?.cancel()
        // Only exceptions outside the NfcException hierarchy are sent to the remote logger; NFC
        // ones get analytics only for lost connection and for a fatal error while loading.
        if (throwable is NfcException) {
            when (throwable) {
                is NfcConnectionLostException -> {
                    analytics.logEvent(
                        AnalyticsEvent.OPUS_READER_READING_CARD_FAILED,
                        AnalyticParameter(AnalyticParameterKey.NFC_ERROR_TYPE, "LOST_CONNECTION")
                    )
                    // For example, with nfcMode LOADING the sheet gets the loading title and a
                    // null secondary text, so it offers only try again.
                    val titleResource = if (nfcMode == NfcMode.READING) {
                        StringResources2.read_card_lost_connection_while_reading_error_title
                    } else {
                        StringResources2.read_card_lost_connection_while_loading_error_title
                    }
                    val secondaryText = if (nfcMode == NfcMode.READING) {
                        getString(StringResources2.generic_cancel)
                    } else {
                        null
                    }
                    showBottomSheet(
                        BottomSheetData(
                            title = getString(titleResource),
                            message = getString(StringResources2.read_card_lost_connection_error_message),
                            primaryButtonText = getString(StringResources2.generic_try_again),
                            secondaryButtonText = secondaryText,
                            icon = DrawableIds.ic_phone_warning,
                            cancelable = true,
                            errorType = ErrorType.OPUS_LOST_CONNECTION
                        )
                    )
                }
                is NfcCardChangedException -> handleCardChanged()
                is NfcNoConnectionAvailable -> showBottomSheet(
                    BottomSheetData(
                        title = getString(StringResources2.nfc_offline_error_title),
                        message = getString(StringResources2.nfc_offline_error_message),
                        icon = DrawableIds.ic_phone_error,
                        primaryButtonText = getString(StringResources2.generic_close),
                        cancelable = true,
                        errorType = ErrorType.NFC_OFFLINE
                    )
                )
                is NfcNoPendingOperation -> showBottomSheet(
                    BottomSheetData(
                        title = getString(StringResources2.read_card_transaction_cancelled_title),
                        message = getString(StringResources2.read_card_transaction_cancelled_message),
                        primaryButtonText = getString(StringResources2.generic_close),
                        secondaryButtonText = getString(StringResources2.generic_cancel),
                        icon = DrawableIds.ic_phone_error,
                        cancelable = true,
                        action = DialogAction.OPUS_TRANSACTION_CANCELLED,
                        errorType = ErrorType.OPUS_TRANSACTION_CANCELLED
                    )
                )
                is NfcApplicationUnknownException -> showBottomSheet(
                    BottomSheetData(
                        title = getString(StringResources2.read_card_unknown_app_error_title),
                        message = getString(StringResources2.read_card_unknown_app_error_message),
                        primaryButtonText = getString(StringResources2.generic_try_again),
                        secondaryButtonText = getString(StringResources2.generic_cancel),
                        icon = DrawableIds.ic_phone_error,
                        errorType = ErrorType.OPUS_APPLICATION_UNKNOWN
                    )
                )
                is NfcFatalException -> {
                    // While reading, a fatal error shows the generic error with no analytics;
                    // while loading, it logs "GENERIC" and shows the transaction-failed sheet.
                    if (nfcMode == NfcMode.READING) {
                        showError(ErrorType.OPUS_GENERIC_ERROR)
                    } else {
                        analytics.logEvent(
                            AnalyticsEvent.OPUS_READER_READING_CARD_FAILED,
                            AnalyticParameter(AnalyticParameterKey.NFC_ERROR_TYPE, "GENERIC")
                        )
                        showBottomSheet(
                            BottomSheetData(
                                title = getString(StringResources2.read_card_transaction_failed_error_title),
                                message = getString(StringResources2.read_card_transaction_failed_error_message),
                                primaryButtonText = getString(StringResources2.generic_close),
                                icon = DrawableIds.ic_phone_error,
                                cancelable = true,
                                action = DialogAction.OPUS_TRANSACTION_FAILED,
                                errorType = ErrorType.OPUS_TRANSACTION_FAILED
                            )
                        )
                    }
                }
                else -> showError(ErrorType.OPUS_GENERIC_ERROR)
            }
        } else {
            chronoLog.log(
                logId = ChronoLogEvent.OPUS_READING_ERROR,
                exception = throwable
            )
            showError(ErrorType.OPUS_GENERIC_ERROR)
        }
        // Whatever sheet was chosen, the screen returns to the idle instruction and readyData is
        // raised.
        instructionData.value =
            ReadingCardStateDataModel(
                title = getString(StringResources2.read_card_instruction_title),
                message = getString(StringResources2.read_card_instruction_message),
                image = DrawableIds.nfc_reading_card
            )
        readyData.value = true
    }

    /**
     * Shown when a read after a write fails: the sheet has no message and carries the last card
     * number as action data, then the screen goes idle and the error is logged remotely after the
     * sheet.
     */
    suspend fun handleReadingErrorAfterLoading(throwable: Throwable) {
        showBottomSheet(
            BottomSheetData(
                title = getString(StringResources2.reading_error_after_loading_title),
                primaryButtonText = getString(StringResources2.reading_error_after_loading_action),
                icon = DrawableIds.ic_phone_warning,
                cancelable = true,
                action = DialogAction.OPUS_READING_AFTER_LOADING_ERROR,
                actionData = listOf(getLastCardNumber()),
                errorType = ErrorType.OPUS_READING_ERROR_AFTER_LOADING
            )
        )
        instructionData.value =
            ReadingCardStateDataModel(
                title = getString(StringResources2.read_card_instruction_title),
                message = getString(StringResources2.read_card_instruction_message),
                image = DrawableIds.nfc_reading_card
            )
        readyData.value = true
        chronoLog.log(
            logId = ChronoLogEvent.OPUS_ERROR_AFTER_LOAD,
            exception = throwable
        )
    }

    /**
     * Falls back to an empty string both when the lookup fails and when the stored card has no
     * number.
     */
    suspend fun getLastCardNumber() : String {
        return when (val resultNewCard = getLastReadCardDataUseCase.getLastReadCard()) {
            is SuccessResult -> resultNewCard.data.number ?: ""
            is ErrorResult -> ""
        }
    }

    /**
     * Asks the user to try again with the card last read, passing its number as the sheet's action
     * data; this sheet has no secondary button.
     */
    suspend fun handleCardChanged() {
        showBottomSheet(
            BottomSheetData(
                title = getString(StringResources2.read_card_nfc_card_changed_error_title),
                message = getString(StringResources2.read_card_nfc_card_changed_error_message),
                primaryButtonText = getString(StringResources2.generic_try_again),
                icon = DrawableIds.ic_phone_error,
                action = DialogAction.OPUS_CARD_CHANGED,
                actionData = listOf(getLastCardNumber()),
                errorType = ErrorType.OPUS_CARD_CHANGED
            )
        )
    }
}
