package app.opus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationTaskFactory
import app.ticketing.basket.PurchaseFareUseCase
import app.ticketing.basket.RefreshBasketUseCase
import kotlinx.coroutines.Job
import app.payment.ui.launchCoroutine
import app.nfc.links.NfcStatusFlowProvider
import javax.inject.Inject
import app.resources.DrawableIds
import app.resources.StringResources2
import app.filter2.GetNextLevelUseCase
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import analytics.Analytics
import app.card.load2.CardLoadViewModel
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
import app.analytics.StopField
import ui.bottomsheet.BottomSheetDataModel as BottomSheetData
import ui.bottomsheet.DialogAction
import ui.bottomsheet.ErrorType
import ui.bottomsheet.NoOpSheetEvent
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger

class ReadCardViewModel @Inject constructor(
    application: Application,
    private val readCardUseCase: CardLoadViewModel,
    private val completeCardLoadingUseCase: NfcCardViewModel,
    private val addBasketItemUseCase: PurchaseFareUseCase,
    private val saveLastReadCardDataUseCase: SetCardUseCase,
    private val clearBasketUseCase: RefreshBasketUseCase,
    private val chronoLog: RemoteLogger,
    private val hasNextFilterOptionUseCase: GetNextLevelUseCase,
    private val getLastReadCardDataUseCase: GetLastReadCardUseCase,
    private val getNfcStatusUpdateUseCase: NfcStatusFlowProvider,
    private val analytics: Analytics
) : OpusTopAppBarViewModel(application) {

    @Inject
    override lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * Kept so an NFC error can cancel an ongoing read or load.
     */
    private var nfcReadJob: Job? = null
    private var nfcLoadJob: Job? = null
    private var cardLoadingInProgress: Boolean = false

    private val instructionData = MutableLiveData<ReadingCardStateDataModel>()
    private val dialogData = MutableLiveData<Any>()
    private val navigationData = MutableLiveData<Any>()
    private val stateData = MutableLiveData<Any>()
    /**
     * Starts false and is set true once an error has been handled and the screen can accept a new
     * tap.
     */
    private val readyData = MutableLiveData(false)

    /**
     * Selects the wording and the analytics path in error handling. It starts in reading mode.
     */
    private var nfcMode: NfcMode = NfcMode.READING
    private var discoveryJob: Job? = null

    /**
     * Runs once per view-model instance, so the view event is logged once even if the screen is
     * rebuilt.
     */
    init {
        analytics.logEvent(AnalyticsEvent.OPUS_READER_READING_CARD_VIEW)
        // The basket clear is launched and not awaited. Code after this point can run before the
        // basket is empty.
        launchCoroutine {
            clearBasketUseCase()
        }
        // Initial state: the tap-card instructions, the same ones restored after each error.
        instructionData.value =
            ReadingCardStateDataModel(
                title = getString(StringResources2.read_card_instruction_title),
                message = getString(StringResources2.read_card_instruction_message),
                image = DrawableIds.nfc_reading_card
            )

        discoveryJob?.cancel()
        // Every false emission from the NFC status flow asks for the disabled dialog. A true
        // emission does nothing, so an open dialog is not dismissed here.
        discoveryJob = launchCoroutine {
            getNfcStatusUpdateUseCase
                .collect { isNfcEnabled -> if (!isNfcEnabled) showNfcDisabledDialog() }
        }
    }

    fun showNfcDisabledDialog() {
        // Only shown when no other bottom sheet is currently displayed
        if (bottomSheetEvent.value == null || bottomSheetEvent.value is NoOpSheetEvent) {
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
     * Error handling is suspending, so it is launched in a coroutine for callers outside one.
     */
    fun onNfcDiscoveryResult(startDiscoveryResult: Throwable) {
        launchCoroutine {
            handleNfcError(startDiscoveryResult)
        }
    }

    /**
     * Clears the loading flag and cancels both NFC jobs before showing any sheet, so a read or
     * load still in flight cannot publish a result over the error. It always ends by restoring the
     * tap-card instructions and setting ready to true.
     */
    suspend fun handleNfcError(throwable: Throwable) {
        cardLoadingInProgress = false
        nfcReadJob?.cancel()
        nfcLoadJob?.cancel()
        // Only errors that are not NfcException go to the remote log. Among NfcException types,
        // only lost connection and fatal-while-loading are sent to analytics.
        if (throwable is NfcException) {
            when (throwable) {
                is NfcConnectionLostException -> {
                    analytics.logEvent(
                        AnalyticsEvent.OPUS_READER_READING_CARD_FAILED,
                        AnalyticParameter(StopField.NFC_ERROR_TYPE, "LOST_CONNECTION")
                    )
                    // The title depends on whether the connection dropped while reading or while
                    // loading the card.
                    val titleResource = if (nfcMode == NfcMode.READING) {
                        StringResources2.read_card_lost_connection_while_reading_error_title
                    } else {
                        StringResources2.read_card_lost_connection_while_loading_error_title
                    }
                    // Cancel is offered only in reading mode. While loading, the sheet offers only
                    // retry.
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
                    // A fatal error while reading shows the generic error with no analytics event.
                    // While loading, it shows the transaction-failed sheet instead.
                    if (nfcMode == NfcMode.READING) {
                        showError(ErrorType.OPUS_GENERIC_ERROR)
                    } else {
                        analytics.logEvent(
                            AnalyticsEvent.OPUS_READER_READING_CARD_FAILED,
                            AnalyticParameter(StopField.NFC_ERROR_TYPE, "GENERIC")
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
                event = ChronoLogEvent.OPUS_READING_ERROR,
                throwable = throwable
            )
            showError(ErrorType.OPUS_GENERIC_ERROR)
        }
        // Restores the instructions after every error path so the user can tap the card again.
        instructionData.value =
            ReadingCardStateDataModel(
                title = getString(StringResources2.read_card_instruction_title),
                message = getString(StringResources2.read_card_instruction_message),
                image = DrawableIds.nfc_reading_card
            )
        readyData.value = true
    }

    /**
     * Unlike handleNfcError, this leaves the NFC jobs, the loading flag and the mode unchanged. It
     * logs remotely only after the sheet and instructions are set.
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
            event = ChronoLogEvent.OPUS_ERROR_AFTER_LOAD,
            throwable = throwable
        )
    }

    /**
     * Never fails: a read error and a missing number both give an empty string.
     */
    suspend fun getLastCardNumber() : String {
        return when (val resultNewCard = getLastReadCardDataUseCase.getLastReadCard()) {
            is SuccessResult -> resultNewCard.data.number ?: ""
            is ErrorResult -> ""
        }
    }

    /**
     * Carries the last card number, like the after-loading sheet, and sets no cancelable flag.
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
