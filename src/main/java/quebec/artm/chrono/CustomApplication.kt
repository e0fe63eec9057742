/*
 * Sets up the process at start: onCreate pins HTTPS through TrustKit, registers the NFC payment
 * manager, builds the Dagger component and hands its parts to the fields, applies the stored
 * dark-mode theme, starts Fresco and attaches the lifecycle observer to the process lifecycle. The
 * @Inject fields are filled by hand from the component inside onCreate rather than through an
 * inject call, so none of them may be read before that block runs. WorkManager reads
 * workManagerConfiguration on demand, so it depends on the worker factory set there.
 */
package quebec.artm.chrono

import analytics2.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.datatheorem.android.trustkit.TrustKit
import app.dbsync.DbArchiveManager
import app.dbsync.GtfsDbLoaderImpl
import app.dbsync.TrafficDbManager
import app.datasource.AppDataProvider
import app.injection.AppComponent
import crypto.cmac.DaggerAppComponent
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import javax.inject.Inject
import app.navigation4.ApplicationLifecycleObserver
import app.payment.NfcPaymentManager
import app.settings.AppPreferences
import app.theme.ColorResolver
import timber.log.Timber
import appstate.ApplicationLifeCycleStateUseCase
import app.util4.HexUtil
import app.worker.AppWorkerFactory
import app.flags.LocationDefaults

class CustomApplication : Application(), LifecycleObserver, HasAndroidInjector, Configuration.Provider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var receiverInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var connectivityHelper: AnalyticsTracker

    /**
     * Worker factory read by workManagerConfiguration; it is only assigned in onCreate, so
     * WorkManager must not build its configuration before then.
     */
    @Inject
    lateinit var manager: AppWorkerFactory

    @Inject
    lateinit var customApplicationLifeCycleObserver: ApplicationLifecycleObserver

    /**
     * Built on first access, which is the with(component) block in onCreate; the builder is given
     * this Application as the graph's application.
     */
    private val component: AppComponent by lazy { DaggerAppComponent.builder().application(this).build() }

    /**
     * Returns the dispatcher stored in onCreate; as the field is lateinit, a call before that
     * assignment throws UninitializedPropertyAccessException.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    /** WorkManager starts on demand with this configuration, so its workers come from [manager]. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(manager).build()

    override fun onCreate() {

        super.onCreate()



        // HTTPS Pinning
        TrustKit.initializeWithNetworkSecurityConfiguration(this, R.xml.network_security_config)

        // NFC PAYMENT
        nfcPaymentInitialize()

        // Create Graph using Dagger
        with(component) {
            // All three dispatcher fields are set from the component's navigator() rather than
            // from separate sources.
            androidInjector = navigator()
            serviceInjector = navigator()
            receiverInjector = navigator()
            sharedPreferenceManager = appPreferencesProvider.get()
            connectivityHelper = analyticsTrackerProvider.get()
            // Builds the worker factory by hand: the traffic manager gets a stream downloader
            // wrapping a GTFS loader on the external file path, and an archive manager that works
            // over both the app file path and the external file path.
            manager = AppWorkerFactory(
                gtfsDbLoaderProvider.get(),
                TrafficDbManager(
                    contextProvider.get(),
                    gtfsDbRepositoryProvider.get(),
                    transitRepositoryProvider.get(),
                    appModule.provideStreamDownloader(
                        GtfsDbLoaderImpl(
                            appModule.provideExternalFilePath(contextProvider.get()),
                            gtfsDbRepositoryProvider.get(),
                            remoteLoggerProvider.get(),
                            analyticsTrackerProvider.get()
                        )
                    ),
                    DbArchiveManager(

                        appModule.provideApplication(),
                        appModule.provideAppFilePath(contextProvider.get()),
                        appModule.provideExternalFilePath(contextProvider.get()),
                        pathStoreProvider.get(), remoteLoggerProvider.get()
                    ),
                    remoteLoggerProvider.get()
                ),
                analyticsTrackerProvider.get(),
                appModule.provideServiceInstance()
            )
            // Init Life Cycle Observer

            customApplicationLifeCycleObserver = ApplicationLifecycleObserver(
                ApplicationLifeCycleStateUseCase(
                    dataSourceFactory.provideDataSource(AppDataProvider(dataSourceProvider.get()))
                ),
                analyticsTrackerProvider.get()
            )

            // Must come after sharedPreferenceManager is assigned above, since the theme is taken
            // from its stored dark-mode choice.
            ColorResolver.setTheme(sharedPreferenceManager.getDarkMode())

        }

        // Fresco starts once the graph is built; the observer registration that follows reads the
        // lateinit observer field assigned in the block above.
        Fresco.initialize(this)

        // Add the lifecycle observer to the main process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(customApplicationLifeCycleObserver)

    }

    /**
     * Initialize NFCPaymentManager
     * */
    private fun nfcPaymentInitialize() {
        /** Initialize NFCPaymentManager */
        NfcPaymentManager.getInstance().initialize(applicationContext)

        /**
         * Registration
         * */

        NfcPaymentManager.getInstance().register(
            "YOUR_CLIENT_ID",
            arrayListOf(HexUtil.fromHex("315449432E494341")),
            arrayListOf(
                System.getProperty(LocationDefaults.BASE_URL_SETTING, "https://card-service.example") + "/svd/svdapi/",
                System.getProperty(LocationDefaults.BASE_URL_SETTING, "https://card-service.example") + "/rl/rlapi/"
            )
        )

        /** Request Status */

        NfcPaymentManager.getInstance().requestStatus { requestStatus, requestType, type ->
            Timber.i(
                "nfcStatus=%s, nfcRequest=%s, nfcRequestType=%s",
                requestStatus,
                requestType,
                type
            )
        }


        /**
         *  Deleting files once to work around a bug.
         */
        try {
            // The key "fixed" in this private preference file records that the cleanup ran, so the
            // deletions happen only until that flag is written.
            val fixed = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (!fixed.contains("fixed")) {
                val file = File(filesDir, "ZoomTables.data")
                // File.delete returns false for a missing file instead of throwing, so a launch
                // where none of these files exist still reaches the flag.
                file.delete()
                File(filesDir, "SavedClientParameters.data.cs").delete()
                File(filesDir, "DATA_ServerControlledParametersManager.data." + packageName).delete()
                File(
                    filesDir,
                    "DATA_ServerControlledParametersManager.data.v1." + packageName
                ).delete()
                // apply writes the flag asynchronously; an exception thrown before this line skips
                // it, so the cleanup runs again on the next launch.
                fixed.edit().putBoolean("fixed", true).apply()
            }
        } catch (ignored: Exception) {
        }


    }

}
