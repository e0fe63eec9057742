/*
 * View model that holds which home view is shown, starting on the favourites view, and logs an
 * analytics event each time that view is set.
 */
package app.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.analytics.AnalyticsEvent
import javax.inject.Inject
import favorites.FavoritesViewModel2 as LineupDataProvider
import app.navigation5.MainNavigator
import quebec.artm.chrono.ui.main.MainViewModel
import analytics2.AnalyticsTracker

class MainSwitchViewModel @Inject constructor(
  application: Application,
  val navigator: MainNavigator,
  val analytics: AnalyticsTracker,
  val lineupDataProvider: LineupDataProvider
) : BaseViewModel(application) {
  val switchStateLiveData = MutableLiveData(MainViewModel.SwitchState.FAVORITE_VIEW)

  fun setSwitchState(switchStateVal: MainViewModel.SwitchState) {
    // setValue must run on the main thread, and the value is stored before any logging.
    switchStateLiveData.setValue(switchStateVal)
    // Only these three states log an event, and any other state just updates the LiveData.
    when (switchStateVal) {
      MainViewModel.SwitchState.FAVORITE_VIEW -> analytics.logger.logEvent(AnalyticsEvent.SHOW_HOME_FAVORITE)
      MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW -> analytics.logger.logEvent(AnalyticsEvent.SHOW_HOME_SCHEDULE)
      MainViewModel.SwitchState.NEAR_BY_VIEW -> analytics.logger.logEvent(AnalyticsEvent.NEARBY_MENU_VIEW)
      else -> {}
    }
  }
}
