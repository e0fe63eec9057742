/*
 * Reacts to one LiveData per instance, chosen by type: address text for 0 and 1, a location for 2,
 * suggestions for 3, map events otherwise. Each branch casts the value to its type and updates the
 * activity's views, map or view model.
 */
package app.bookmark2

import android.view.View
import androidx.lifecycle.Observer
import app.map.element.AddMapElementsRequest
import app.map.element.BaseSpacing
import app.map.element.HideIcon
import app.map.element.MapClickEvent
import app.map.element.MapElements
import kotlinx.coroutines.launch
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity

/**
 *  Observer for bookmark related live data
 */
class BookmarkObserver2(
  val activity: CreateBookmarkActivity,
  val type: Int
) : Observer<Any?> {
  fun setAddress(it: String?) {
    when (type) {
      0 -> {
        activity.binding.searchView.setText(it)
      }
      else -> {
        // An empty address hides the confirm layout and shows the prompt to select one; any text
        // does the reverse.
        if (it!!.isEmpty()) {
          activity.binding.confirmLayout.visibility = View.INVISIBLE
          activity.binding.selectAddressTextView.visibility = View.VISIBLE
        } else {
          activity.binding.confirmLayout.visibility = View.VISIBLE
          activity.binding.selectAddressTextView.visibility = View.INVISIBLE
        }
      }
    }
  }

  override fun onChanged(obj: Any?) {
    when (type) {
      0 -> {
        setAddress(obj as String?)
      }
      1 -> {
        setAddress(obj as String?)
      }
      2 -> {
        val location = obj as Location?
        with(activity.mapViewModel) {
          // The old icon is hidden first, so a null location leaves it hidden with no marker
          // added.
          onMapRequest(HideIcon.instance)
          location?.let {
            onMapRequest(AddMapElementsRequest(listOf(MapElements.createLocationMarker(it))))
          }
        }
      }
      3 -> {
        activity.searchAdapter.setSuggestions(obj as List<suggestion.model.BaseSuggestionItem>)
      }
      else -> {
        (obj as BaseSpacing).also { mapEvent ->
          with(activity.viewModel) {
            launch {
              // Only map clicks are handled; the place is stored before its address is loaded.
              if (mapEvent is MapClickEvent) {
                selectedPlace.value = mapEvent.location
                loadMapAddress(mapEvent.location)
              }
            }
          }
        }
      }
    }
  }
}
