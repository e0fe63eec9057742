/*
 * Once the Custom Tabs service connects, this warms up the browser and opens a session. It then
 * stores the session on the owning ChromeLauncher, hints that the URL is likely to be launched,
 * and hands the session to the launcher's connection.
 */
package app.chrono

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabsConnection(private val owner: ChromeLauncher,
                           private val url: Uri) : CustomTabsServiceConnection() {

    // After calling bindService
    override fun onCustomTabsServiceConnected(name: ComponentName, mClient: CustomTabsClient) {
        try {
            // A RemoteException is swallowed so that session setup still goes ahead.
            mClient.warmup(0L)
        } catch (e: RemoteException) {
            // ignore
        }

        // Call to establish the custom tabs session
        val session = mClient.newSession(null) ?: return

        owner.session = session
        try {
            session.mayLaunchUrl(url, null, null)
        } catch (e: RemoteException) {
            // ignore
        }

        // The session is read back from the owner, so the connection gets whatever was stored just
        // above.
        owner.connection.setSession(owner.session)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
