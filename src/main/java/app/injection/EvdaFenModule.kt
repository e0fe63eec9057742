/*
 * Wires the map screen of EvdaFenActivity. The activity's support FragmentManager goes, with the
 * activity and MainNavigator, into a NavigationStateHolder. That holder and a LocationUseCase then
 * build the MapViewModel, which is bound under the plain ViewModel type.
 */
package app.injection

import app.map.viewmodel.MapViewModel
import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import app.map.element.NavigationStateHolder
import app.navigation5.MainNavigator
import app.dashboard.LocationUseCase
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity

/**
 * Module to provide all the required objects for Address on Map navigation.
 */
@Module
class EvdaFenModule {

    @Provides
    fun provideSupportFragmentManager(activity: EvdaFenActivity): FragmentManager =
        activity.supportFragmentManager

    /**
     * This method has no scope annotation, so each request for NavigationStateHolder, including
     * the one made by the ViewModel provider below, gets a new holder.
     */
    @Provides
    fun provideMapNavigator(
        activity: EvdaFenActivity,
        fragmentManager: FragmentManager,
        navigator: MainNavigator
    ): NavigationStateHolder = NavigationStateHolder(
        activityContext = activity,
        fragmentManager = fragmentManager,
        navigator = navigator,
    )

    @Provides
    fun provideEvdaFenViewModel(
        application: Application,
        mapNavigator: NavigationStateHolder,
        locationProvider: LocationUseCase
    ): ViewModel =
        MapViewModel(
            application = application,
            mapNavigator = mapNavigator,
            locationProvider = locationProvider
        )
}
