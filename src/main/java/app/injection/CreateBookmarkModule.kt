/*
 * Supplies the bookmark-creation screen with its fragment manager, navigation holder and two view
 * models, all built around the CreateBookmarkActivity in the graph. The named fragment manager
 * feeds the navigation holder, which the location view model then receives. Nothing here is
 * scoped, so each injection constructs fresh objects.
 */
package app.injection

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.bookmark2.BookmarkViewModel
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.dashboard.SearchViewModel
import app.logging.RemoteLogger
import app.map.element.NavigationStateHolder
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import dagger.Module
import dagger.Provides
import javax.inject.Named
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity

@Module
class CreateBookmarkModule {

    @Provides
    @Named("CreateBookmarkActivityFragmentManager")
    fun provideCreateBookmarkFragmentManager(activity: CreateBookmarkActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    /**
     * Returns the concrete bookmark view model under the plain ViewModel type, passing the
     * arguments in their declared order.
     */
    @Provides
    fun provideCreateBookmarkViewModelFactory(
        application: Application,
        locationProvider: LocationUseCase,
        suggestionsProvider: SearchViewModel,
        placeDataProvider: CurrentPlaceUseCase,
        analytics: AnalyticsTracker,
        chronoLog: RemoteLogger): ViewModel
            = BookmarkViewModel(
        application,
        locationProvider,
        suggestionsProvider,
        placeDataProvider,
        analytics,
        chronoLog,
    )



    @Provides
    @Named("CreateBookmarkLocationViewModel")
    fun provideCreateBookmarkLocationViewModelFactory(
        application: Application,
        mapNavigator: NavigationStateHolder,
        locationProvider: LocationUseCase
    ): ViewModel
               = MapViewModel(application, mapNavigator, locationProvider)


    @Provides
    fun provideCreateBookmarkMapNavigator(
        activity: CreateBookmarkActivity,
        @Named("CreateBookmarkActivityFragmentManager") fragmentManager: FragmentManager,
        navigator: MainNavigator
    ) = NavigationStateHolder(activity, fragmentManager, navigator)
}
