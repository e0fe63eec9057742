package usecases

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.deeplink.SuspendUseCase
import app.nfc.links.OpusHelpUrlProvider
import app.result.Success as SuccessResult
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/** The screen from which the card reader's help page is opened. */
data class OpenHelpRequest(val activity: FragmentActivity)

/**
 * Opens the card reader's help page (the backend's CHRONO_NFC_OPUS_HELP_URL_*) in the browser, as
 * the register-card link opens its page.
 */
class OpenHelpUseCase @Inject constructor(
    private val getOpusHelpUrlUseCase: OpusHelpUrlProvider,
) : SuspendUseCase<OpenHelpRequest, SuccessResult<Unit>>() {

    override suspend fun doExecute(params: OpenHelpRequest): SuccessResult<Unit> {
        // With no URL configured nothing is opened.
        getOpusHelpUrlUseCase.fetchUrl().firstOrNull()?.let {
            params.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        return SuccessResult(Unit)
    }
}
