package obnevio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.bindingadapter.BottomTransitionType
import quebec.artm.chrono.ui.obnevio.ObneVioId
import quebec.artm.chrono.ui.component.RecyclerViewName

import app.navigation5.MainNavigator
import app.navigation5.NavigationInfo
import app.review.prompt.ScrollEvent
import app.review.prompt.ScrollEventHolder

/**
 * ViewModel for managing the state of bottom alerts and their visibility.
 *
 * This ViewModel observes navigation events and scroll events to determine
 * which bottom alert should be displayed and how it should be animated.
 * It handles showing/hiding alerts based on user interaction with RecyclerViews.
 */
@HiltViewModel
class ObneVioViewModel @Inject constructor(
    app: Application,
    private val navigator: MainNavigator,
    private val scrollerEvent: ScrollEventHolder
) : AndroidViewModel(app) {

  /**
   * Current state of the bottom alert, including its ID, previous ID, and any arguments.
   */
  val alertData = MutableLiveData<ObneVioDataModel>()

  /**
   * LiveData indicating the visibility of the bottom alert.
   * This property is reset to `false` when a new navigation event occurs and
   * is set to `true` when a specific alert is triggered.
   */
  val visible = MutableLiveData<Boolean>()

  /**
   * LiveData indicating the type of transition to apply when showing or hiding
   * the bottom alert view. Defaults to [BottomTransitionType.HIDE].
   */
  val transitionType = MutableLiveData(BottomTransitionType.HIDE)

  // The navigator and the scroll events outlive this view model: both observers are removed in
  // onCleared.
  private val navigationObserver: Observer<NavigationInfo>
  private val scrollObserver: Observer<ScrollEvent>

  init {
    // Every navigation first resets to a hidden NONE alert, so screens without an alert of their
    // own clear the previous one.
    navigationObserver = Observer {
      visible.value = false
      transitionType.value = BottomTransitionType.HIDE
      alertData.value = ObneVioDataModel(
          ObneVioId.NONE,
          alertData.value?.currentObneVioId,
          null
      )
      // Because of the reset above, each branch below always records NONE as lastObneVioId.
      when (it.navigationId) {
        NavigationId.MAIN -> {
          visible.value = true
          transitionType.value = BottomTransitionType.SHOW
          alertData.value = ObneVioDataModel(
              ObneVioId.CARD,
              alertData.value?.currentObneVioId,
              null
          )
        }

        // Only the stop and route alerts carry the navigation args. The card alert gets null.
        NavigationId.STOP_SCHEDULE -> {
          visible.value = true
          transitionType.value = BottomTransitionType.SHOW
          alertData.value = ObneVioDataModel(
              ObneVioId.STOP_MESSAGE,
              alertData.value?.currentObneVioId, it.args
          )
        }

        NavigationId.ROUTE -> {
          visible.value = true
          transitionType.value = BottomTransitionType.SHOW
          alertData.value = ObneVioDataModel(
              ObneVioId.ROUTE_MESSAGE,
              alertData.value?.currentObneVioId, it.args
          )
        }

        else -> {}
      }
    }
    navigator.navigationEvents.observeForever(navigationObserver)

    // A scroll counts only when it comes from the list that matches the alert on screen. Scrolls
    // from other lists are ignored.
    scrollObserver = Observer {
      if (alertData.value?.currentObneVioId == ObneVioId.CARD && it.recyclerViewName == RecyclerViewName.FAVORITE) {
        onScrollEvent(it)
      }
      if (alertData.value?.currentObneVioId == ObneVioId.STOP_MESSAGE && it.recyclerViewName == RecyclerViewName.STOP) {
        onScrollEvent(it)
      }
      if (alertData.value?.currentObneVioId == ObneVioId.ROUTE_MESSAGE && it.recyclerViewName == RecyclerViewName.ROUTE) {
        onScrollEvent(it)
      }
    }
    scrollerEvent.scrollEvents.observeForever(scrollObserver)
  }

  override fun onCleared() {
    navigator.navigationEvents.removeObserver(navigationObserver)
    scrollerEvent.scrollEvents.removeObserver(scrollObserver)
  }

  /**
   * While a scroll is active the alert hides, and when the scroll stops it shows again.
   */
  private fun onScrollEvent(it: ScrollEvent) {
    val transition = if (it.isActive) BottomTransitionType.HIDE else BottomTransitionType.SHOW
    // The transition is set only when it changes, so repeated scroll events do not renotify its
    // observers.
    if (transition != transitionType.value) {
      transitionType.value = transition
    }
    visible.value = !it.isActive
  }
}
