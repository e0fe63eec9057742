/*
 * A drawer listener that acts only when the drawer finishes opening. It then binds a Custom Tabs
 * service connection for the connect API URI, refreshes the navigation menu adapter and raises the
 * navigation view. The other callbacks are empty. It keeps at most one bound connection at a time.
 */
package app.main

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsClient
import androidx.drawerlayout.widget.DrawerLayout
import app.chrono.CustomTabsConnection
import com.google.android.material.navigation.NavigationView
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity

internal class DrawerWarmUpListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    /**
     * Set only after a successful bind, so the next opening unbinds exactly the connection that
     * was bound.
     */
    private var boundConnection: CustomTabsConnection? = null

    override fun onDrawerStateChanged(newState: Int) {}

    override fun onDrawerOpened(drawerView: View) {
        // Pre-binds the Custom Tabs service for the connect API address
        val uri = Uri.Builder()
            .scheme(activity.getString(R.string.meltario_connect_api_scheme))
            .authority(activity.getString(R.string.meltario_connect_api_authority))
            .build()
        val warmChromeCustomTabUseCase = activity.warmChromeCustomTabUseCase
        // Unbinding before rebinding keeps repeated openings from piling up bound connections.
        // Clearing to null means a failed bind below leaves nothing to unbind later.
        boundConnection?.let { activity.unbindService(it) }
        boundConnection = null
        val connection = CustomTabsConnection(warmChromeCustomTabUseCase, uri)
        if (CustomTabsClient.bindCustomTabsService(
                activity,
                warmChromeCustomTabUseCase.chromePackageName,
                connection
            )
        ) {
            boundConnection = connection
        }
        activity.navAdapterMenu.refresh()
        // bringToFront moves the navigation view above its sibling views in z-order.
        activity.findViewById<NavigationView>(R.id.navigation_view).bringToFront()
    }

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
}
