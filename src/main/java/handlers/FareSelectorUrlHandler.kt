package handlers

import android.content.Intent
import android.net.Uri
import app.deeplink.SuspendUseCase
import app.nfc.links.OpusFareSelectorUrlProvider
import app.result.Success as SuccessResult
import card.register.CardRegisterRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Opens the fare selector's page (the backend's CHRONO_NFC_OPUS_FARE_SELECTOR_URL_*) in the
 * browser: the filter screen's help, as the register-card link opens its page.
 */
class FareSelectorUrlHandler @Inject constructor(
    private val getFareSelectorUrlUseCase: OpusFareSelectorUrlProvider,
) : SuspendUseCase<CardRegisterRequest, SuccessResult<Unit>>() {

    override suspend fun doExecute(parameters: CardRegisterRequest): SuccessResult<Unit> {
        // With no URL configured nothing is opened.
        getFareSelectorUrlUseCase.fetchUrl().firstOrNull()?.let {
            parameters.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        return SuccessResult(Unit)
    }
}
