/*
 * Dagger bindings for the transit fare flow: TransitFareNavigator serves as the DismissAction,
 * ProfileFactory as the NavigationTaskFactory, and TransitFareRepositoryImpl as the repository.
 * The NavController is looked up from the running TransitFareActivity.
 */
package app.di.modules

import androidx.navigation.NavController
import app.navigation.DismissAction
import app.navigation.NavigationTaskFactory
import app.profile.inject.ProfileFactory
import app.profile.inject.TransitFareNavigator
import app.repository2.TransitFareRepository
import app.repository2.TransitFareRepositoryImpl
import quebec.artm.chrono.R
import dagger.Provides
import androidx.navigation.Navigation.findNavController
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity

class TransitFareModule {

    @Provides
    fun provideTransitFareFlowNavigator(transitFareFlowNavigator: TransitFareNavigator): DismissAction =
        transitFareFlowNavigator

    @Provides
    fun provideTransitFareNavigationTaskFactory(transitFareNavigationTaskFactory: ProfileFactory): NavigationTaskFactory =
        transitFareNavigationTaskFactory

    /**
     * findNavController throws if no NavController is attached under nav_host_fragment. Any
     * injection that needs this controller must therefore happen after the activity has set a
     * content view containing that host.
     */
    @Provides
    fun provideNavController(transitFareActivity: TransitFareActivity): NavController {
        return findNavController(transitFareActivity, R.id.nav_host_fragment)
    }

    @Provides
    fun provideTransitFareRepository(transitFareRepositoryImpl: TransitFareRepositoryImpl): TransitFareRepository =
        transitFareRepositoryImpl

}
