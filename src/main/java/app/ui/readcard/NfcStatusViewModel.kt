/*
 * Decides which NFC error bottom sheet, if any, to show, based on three fields: nfcState,
 * networkStatus and sheetType. The init block logs an analytics event and launches four
 * collectors. evaluateNfcState reads the three fields and either shows one of three sheets or
 * hides the current one. The showBottomSheet override stores the new sheet's id in sheetType
 * before publishing it. That stored id is what stops a repeated evaluation from showing the same
 * sheet again or logging its analytics event twice.
 */
package app.ui.readcard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.deeplink.NetworkConnectivityUseCase
import app.navigation.NavigationTaskFactory
import app.nfc.links.NfcLinksViewModel
import app.nfc.links.NfcReadingBetaTagProvider
import app.nfc.links.NfcStatusFlowProvider
import app.nfc.links.OpusHelpUrlProvider
import app.resources.DrawableIds
import app.resources.StringResources2
import app.ui.mapping.OpusTopAppBarViewModel
import card.register.ClearCacheUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.data.datasource.NetworkConnectivityStatus
import quebec.artm.chrono.ticketing.data.datasource.opus.NFCState
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

class NfcStatusViewModel @Inject constructor(
    application: Application,
    private val getNFCBetaModeUseCase: NfcReadingBetaTagProvider,
    showNFCUnavailableInfoUseCase: NfcLinksViewModel,
    private val getNetworkConnectivityStatusUseCase: NetworkConnectivityUseCase,
    private val getNfcStatusUpdateUseCase: NfcStatusFlowProvider,
    private val getOpusHelpUrlUseCase: OpusHelpUrlProvider,
    val clearCacheUseCase: ClearCacheUseCase,
    val analytics: Analytics
) : OpusTopAppBarViewModel(application) {

    /**
     * Field-injected after construction, so reading secretDataSource before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    /** The use cases, under the names the screen's steps read them by. */
    val nfcBetaModeUseCase get() = getNFCBetaModeUseCase
    val networkConnectivityStatusUseCase get() = getNetworkConnectivityStatusUseCase
    val nfcStatusUpdateUseCase get() = getNfcStatusUpdateUseCase
    val opusHelpUrlUseCase get() = getOpusHelpUrlUseCase
    var pendingText: String? = null

    /**
     * The initial value means an observer receives a state as soon as it subscribes, with both
     * flags false.
     */
    val uiState = MutableLiveData(
        ReadInstructionData(
            false,
            false
        )
    )

    /**
     * With these defaults, SUPPORTED and CONNECTED, evaluateNfcState takes its last branch and
     * hides any sheet until the fields change.
     */
    var nfcState: NFCState = NFCState.SUPPORTED
    var networkStatus = NetworkConnectivityStatus.CONNECTED
    /**
     * Holds the id of the sheet last shown, with UNKNOWN meaning none. evaluateNfcState compares
     * against it to skip reshowing a sheet that is already up.
     */
    var sheetType = ErrorType.UNKNOWN
    var nfcStatusJob: Job? = null

    init {
        // Logged once per view-model instance, at construction.
        analytics.logEvent(AnalyticsEvent.OPUS_READER_INITIALIZING_READING_VIEW)
        launch {
            collectBooleanState()
        }
        launch {
            collectNetworkConnectivity()
        }
        launch {
            fetchTextState()
        }
        nfcStatusJob?.cancel()
        // Only the NFC collector's Job is kept, so it can be cancelled apart from the other three
        // collectors, which are not stored.
        nfcStatusJob = launch {
            collectNfcState()
        }
    }

    /** The screen's return: the sheet for the current NFC and network state is chosen again. */
    fun refreshState() = evaluateNfcState()

    /**
     * The branches are tried in order and the first match wins. Each show branch also requires
     * that its sheet is not already current. Unmatched combinations, such as NOT_CONNECTED with
     * DISABLED, leave both the sheet and sheetType unchanged. Example: DISABLED plus CONNECTED
     * with sheetType UNKNOWN shows the disabled sheet, and the override sets sheetType to
     * NFC_DISABLED. A second call in the same state then matches nothing and does nothing.
     */
    fun evaluateNfcState() {
        if (nfcState == NFCState.NOT_SUPPORTED && networkStatus == NetworkConnectivityStatus.CONNECTED && sheetType != ErrorType.NFC_UNAVAILABLE) {
            showBottomSheet(
                BottomSheetDataModel(
                    title = getString(StringResources2.nfc_unavailable_title),
                    subtitle = getString(StringResources2.nfc_unavailable_message),
                    image = DrawableIds.ic_phone_error,
                    primaryAction = getString(StringResources2.generic_close),
                    hasHelp = true,
                    isCancelable = false,
                    id = ErrorType.NFC_UNAVAILABLE
                )
            )
            // Logged only when the sheet is actually shown, so the sheetType guard limits it to
            // once per appearance.
            analytics.logEvent(AnalyticsEvent.OPUS_READER_INCOMPATIBLE_PHONE_VIEW)
        } else if (nfcState == NFCState.DISABLED && networkStatus == NetworkConnectivityStatus.CONNECTED && sheetType != ErrorType.NFC_DISABLED) {
            // This sheet offers activate and cancel actions, and unlike the other two error
            // branches it logs no analytics event.
            showBottomSheet(
                BottomSheetDataModel(
                    title = getString(StringResources2.nfc_dialog_disabled_error_title),
                    subtitle = getString(StringResources2.nfc_dialog_disabled_error_message),
                    image = DrawableIds.ic_phone_warning,
                    primaryAction = getString(StringResources2.generic_button_activate),
                    secondaryAction = getString(StringResources2.generic_cancel),
                    isCancelable = false,
                    id = ErrorType.NFC_DISABLED
                )
            )
        } else if (networkStatus == NetworkConnectivityStatus.NOT_CONNECTED && nfcState == NFCState.SUPPORTED && sheetType != ErrorType.NFC_OFFLINE) {
            // The offline sheet requires NFC to be SUPPORTED. Being offline with NFC disabled or
            // unsupported matches no branch.
            showBottomSheet(
                BottomSheetDataModel(
                    title = getString(StringResources2.nfc_offline_error_title),
                    subtitle = getString(StringResources2.nfc_offline_error_message),
                    image = DrawableIds.ic_phone_error,
                    primaryAction = getString(StringResources2.generic_close),
                    hasHelp = true,
                    isCancelable = false,
                    id = ErrorType.NFC_OFFLINE
                )
            )
            analytics.logEvent(AnalyticsEvent.OPUS_READER_INTERNET_REQUIRED_VIEW)
        } else if (networkStatus == NetworkConnectivityStatus.CONNECTED && nfcState == NFCState.SUPPORTED) {
            // Resetting to UNKNOWN lets any error sheet be shown again if the state later
            // degrades.
            sheetType = ErrorType.UNKNOWN
            hideBottomSheet()
        }
    }

    /**
     * sheetType is set first so evaluateNfcState's guards see the new id. The previous sheet is
     * hidden before the new data is posted and marked visible.
     */
    override fun showBottomSheet(bottomSheetDataModel: BottomSheetDataModel) {
        sheetType = bottomSheetDataModel.id
        hideBottomSheet()
        bottomSheetData.value = DisplayBottomSheet(bottomSheetDataModel)
        bottomSheetVisible.value = true
    }
}
