package app.nfc

import androidx.browser.customtabs.CustomTabsSession

/**
 * Written from its callers: ChromeLauncher's holder of the custom-tabs session that the drawer's
 * warm-up connection (app.chrono.CustomTabsConnection) established.
 */
class ChromeServiceConnection {
    private var session: CustomTabsSession? = null

    fun setSession(session: CustomTabsSession?) {
        this.session = session
    }
}
