/*
 * Holds loading, web view and transaction state as LiveData, logs an analytics event when it is
 * created, and uses a use case to check whether a URI's host is trusted. It extends the top app
 * bar view model.
 */
package app.ticketing

import android.app.Application
import analytics.Analytics
import app.analytics.AnalyticsEvent
import app.config2.DefaultSingleton
import app.config2.IsNotCompletedState
import app.config2.ServerConfig
import app.deeplink.IsTrustedHostUseCase
import app.deeplink.UriParams
import app.navigation.NavigationTaskFactory
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.LoadBasketUseCase
import app.ui.mapping.OpusTopAppBarViewModel
import androidx.lifecycle.MutableLiveData
import app.logging.RemoteLogger
import javax.inject.Inject

class CreditCardWebViewModel @Inject constructor (
    application: Application,
    private val cancelOrderUseCase: LoadBasketUseCase,
    private val isUriTrustedUseCase: IsTrustedHostUseCase,
    private val chronoLog: RemoteLogger,
    private val analytics: Analytics
) : OpusTopAppBarViewModel(application) {

    /**
     * The factory is set by field injection after construction, so it cannot be read in the
     * constructor or the init block.
     */
    @Inject
    override lateinit var navigationTaskFactory: NavigationTaskFactory
    private val isLoadingData = MutableLiveData(false)
    /**
     * This public name refers to the same MutableLiveData object, not a read-only copy, and the
     * same holds for the other two public state fields.
     */
    val isLoadingState = isLoadingData

    private val webViewState = MutableLiveData(DefaultSingleton)
    val webViewStateData = webViewState

    private val transactionState = MutableLiveData<IsNotCompletedState>(IsNotCompletedState(0))
    val transactionStateData = transactionState

    init {
        // The event is logged once for each view model instance, when it is constructed.
        analytics.logEvent(AnalyticsEvent.OPUS_READER_CARD_PAYMENT_FORM)
    }

    suspend fun checkUriTrusted(uri: String): Boolean {
        val isTrustedParams = UriParams(uri, ServerConfig)
        // On success the use case's answer is returned, while a failure calls handleError and
        // returns false, so the URI is treated as untrusted.
        return when (val result = isUriTrustedUseCase.execute(isTrustedParams)) {
            is SuccessResult -> {
                result.data
            }
            is ErrorResult -> {
                handleError()
                false
            }
        }
    }
}
