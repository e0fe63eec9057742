/*
 * Dagger module for the OPUS activity's UI graph, where OpusActivity must already be available to
 * inject. NavigationHandler serves as the DismissAction and DefaultSettingsProvider as the
 * NavigationTaskFactory. It also supplies the activity's NavController, the device NFC adapter,
 * and an ActivityDependency wrapping the activity.
 */
package app.opus2

import android.app.Application
import android.nfc.NfcAdapter
import androidx.navigation.findNavController
import app.deeplink.ActivityDependency
import androidx.navigation.NavController
import app.navigation.DismissAction
import app.navigation.NavigationTaskFactory
import app.navigation2.DefaultSettingsProvider
import app.navigation2.NavigationHandler
import app.resources.ResourceIds
import dagger.Module
import dagger.Provides
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity

@Module
class OpusUiModule {

    @Provides
    fun provideDismissAction(opusFlowNavigator: NavigationHandler): DismissAction {
        return opusFlowNavigator
    }

    @Provides
    fun provideNavController(opusActivity: OpusActivity): NavController? {
        // Looks up the nav host by view id, so the activity's content view must already be set
        // before this is injected.
        return opusActivity.findNavController(ResourceIds.nav_host_fragment)
    }

    @Provides
    fun provideNavigationTaskFactory(opusNavigationTaskFactory: DefaultSettingsProvider): NavigationTaskFactory {
        return opusNavigationTaskFactory
    }

    @Provides
    fun provideNfcAdapter(application: Application): NfcAdapter? {
        // getDefaultAdapter returns null on devices without NFC hardware, so consumers must handle
        // a null adapter.
        return NfcAdapter.getDefaultAdapter(application)
    }

    @Provides
    fun provideOpusActivityHelper(opusActivity: OpusActivity): ActivityDependency {
        // A new wrapper is created on each injection because the method has no scope annotation.
        return ActivityDependency(opusActivity)
    }
}
