/*
 * Supplies the Account flow's Dagger bindings: the NavController is taken from the activity's nav
 * host fragment and passed with a RemoteLogger into a LoginNavigator. ProfileViewModel is bound
 * under the plain ViewModel type.
 */
package app.injection

import app.login2.LoginNavigator
import app.login2.ProfileViewModel
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.Module
import dagger.Provides
import app.logging.RemoteLogger
import app.dashboard.SessionManager
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.account.AccountActivity

/**
 * Module to provide all the objects needed by the Account flow.
 */
@Module
class AccountModule {

    @Provides
    fun provideNavController(activity: AccountActivity): NavController {
        // The nav host is found by id, so the activity's layout must already hold that fragment
        // when this runs; a missing fragment or one of another type makes the cast throw.
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
    }

    @Provides
    fun provideChronoNavigator(
        navController: NavController,
        chronoLog: RemoteLogger
    ): LoginNavigator = LoginNavigator(
        navController = navController,
        chronoLog = chronoLog,
    )

    @Provides
    fun provideChronoProfileViewModel(
        application: Application,
        chronoProfileDataProvider: SessionManager,
    ): ViewModel = ProfileViewModel(
        application = application,
        chronoProfileDataProvider = chronoProfileDataProvider,
    )
}
