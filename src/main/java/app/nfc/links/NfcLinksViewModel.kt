/*
 * Declares an injectable view model whose constructor takes a context, a config repository and
 * analytics but keeps none of them as properties.
 */
package app.nfc.links

import analytics.Analytics
import android.content.Context
import config.ConfigRepository
import javax.inject.Inject
import app.deeplink.BaseUseCase

class NfcLinksViewModel @Inject constructor(
    applicationContext: Context,
    configRepository: ConfigRepository,
    analytics: Analytics,
) : BaseUseCase()
