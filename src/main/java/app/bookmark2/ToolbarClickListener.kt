/*
 * Handles toolbar clicks on the create-bookmark screen, with the type chosen at construction
 * picking one action: clear search, go back, reset the map icon, leave search mode, or confirm the
 * address.
 */
package app.bookmark2

import android.view.View
import app.map.element.ResetIcon
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity

class ToolbarClickListener(
  private val activity: CreateBookmarkActivity,
  private val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        if (activity.binding.searchView.text.isNotBlank()) {
          activity.clearSearch()
          activity.binding.searchResetButton.visibility = View.GONE
        }
      }
      1 -> activity.onBackPressed()
      2 -> {
        with(activity.mapViewModel) {
          onMapRequest(ResetIcon.instance)
        }
      }
      3 -> {
        with(activity.viewModel) {
          mapAddress.value = ""
        }
        activity.setSearchMode(false)
      }
      else -> {
        with(activity.viewModel) {
          // A null map address is confirmed as an empty string.
          activity.onAddressConfirmed(mapAddress.value ?: "")
        }
      }
    }
  }
}
