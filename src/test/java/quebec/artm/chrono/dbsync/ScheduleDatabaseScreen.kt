package quebec.artm.chrono.dbsync

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.transporttypes.TransportTypesFragment
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment

/**
 * The app started as on a phone, where its databases' updates run: FirebaseApp started from the
 * manifest's provider (Android installs it before the application), a charged battery (the
 * crowding database's update waits for one that is not low), and the app's process named, so
 * that WorkManager (the app's configuration, its worker factory) runs the app's work.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ScheduleDatabaseScreen : AppScreen() {
    protected val app = ApplicationProvider.getApplicationContext<CustomApplication>()

    @Before
    fun asOnAPhone() {
        animationsOffLocationLet()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100)
            .putExtra(BatteryManager.EXTRA_SCALE, 100))
        app.applicationInfo.processName = Application.getProcessName()
    }

    /** The schedule database's update, and the crowding database's, once the start enqueued them. */
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().singleOrNull()
    protected fun update() = work("GTFS_UPDATE_UNIQUE_WORK_NAME")
    protected fun crowding() = work("predictive_db_background_loading")

    /** The main screen started, on its transport types tab. */
    protected fun transportTypes(): TransportTypesFragment {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().bottomSheetChildFragment as MainFragment
        home.binding!!.tabs.transportTypeTab.performClick()
        waitUntil { (home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment)?.view != null }
        return home.childFragmentManager.findFragmentByTag("f1") as TransportTypesFragment
    }

    protected fun TransportTypesFragment.modes() = requireView().findViewById<RecyclerView>(R.id.transport_types_list).adapter!!.itemCount
}
