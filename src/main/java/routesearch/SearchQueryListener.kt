/*
 * Drives route search from the text in a SearchView. An empty query leaves search mode and
 * navigates back. A non-empty query enters search mode and filters the routes already loaded, or
 * starts a load when nothing is loaded yet.
 */
package routesearch

import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import app.booking.TabCalls
import app.schedule2.RouteInfo
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import java.util.ArrayList

class SearchQueryListener(val fragment: SearchRouteFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        fragment.binding!!.emptyText.visibility = if (query != null && query.isNotEmpty()) View.VISIBLE else View.INVISIBLE

        val viewModel = fragment.mSearchRouteViewModel
        val queryNonNull = query ?: ""
        val isEmpty = TextUtils.isEmpty(queryNonNull)

        if (isEmpty) {
            viewModel.isSearchMode = false
            viewModel.selectedRouteName = null
            viewModel.navigateBack()
        } else if (!isEmpty) {
            viewModel.isSearchMode = true
            viewModel.selectedRouteName = (queryNonNull)
            val list = viewModel.loadedItems
            // A null loadedItems means nothing is loaded yet, so the query goes to loadItems in a
            // launched task instead of being filtered at once.
            if (list == null) {
                val items = ArrayList<RouteInfo>()
                // mask 3 leaves the context and start arguments at their defaults
                TabCalls.launch(viewModel, null, null, { loadItems(viewModel, items, queryNonNull) }, 3)
            } else {
                viewModel.filterResults(queryNonNull, list)
            }

        }

        // Each text change is reported as handled.
        return true
    }
}
