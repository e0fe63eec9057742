/*
 * Backs the load-card instruction screen. On creation it logs a view event, then fetches the help
 * URL in a coroutine. When a URL arrives, it updates the UI state so the top bar can show its help
 * button. helpUrl stays null until that fetch ends, and sendOpusHelpUrl reads it then.
 */
package app.constants

import android.app.Application
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.navigation.NavigationTaskFactory
import app.nfc.links.OpusHelpUrlProvider
import kotlinx.coroutines.launch
import app.ui.mapping.OpusTopAppBarViewModel
import app.ui.readcard.ReadInstructionData
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class LoadCardInstructionViewModel @Inject constructor(
    application: Application,
    private val getOpusHelpUrlUseCase: OpusHelpUrlProvider,
    private val analytics: Analytics,
) : OpusTopAppBarViewModel(application) {
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    var helpUrl: String? = null
        private set

    private val showDialog = MutableLiveData<Boolean?>(null)

    init {
        analytics.logEvent(
            AnalyticsEvent.OPUS_READER_CARD_RELOAD_VIEW
        )
    }

    /**
     * Declared before the init block below, because Kotlin runs initializers in source order and
     * that block reads uiState.
     */
    val uiState = MutableLiveData(ReadInstructionData(false, false))

    init {
        launch {
            // Only the first value the flow emits is kept.
            helpUrl = getOpusHelpUrlUseCase.fetchUrl().first()
            if (helpUrl != null) {
                // If url is null we keep the top bar help button hidden.
                uiState.value = uiState.value?.let {
                    ReadInstructionData.copy(it, false, true, 1)
                }
            }
        }
    }

}
