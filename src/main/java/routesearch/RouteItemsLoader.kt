/*
 * Fetches all routes of the view model's transport type with no agency argument, appends them to
 * the given list, stores it as loadedItems and filters it by the query.
 */
package routesearch

import app.result.Success
import app.compose.ComposeUtils
import app.routes.RoutePolylines
import app.schedule2.RouteInfo

suspend fun loadItems(ctx: RouteSearchViewModel, items: ArrayList<RouteInfo>, filter: String) {
        val res = ctx.mDataService.getSearchRoute(ctx.transportType.id, null)
        if (res is Success) {
            val data = res.value as RoutePolylines
            val it = data.routes.iterator()
            while (it.hasNext()) {
                items.add(ComposeUtils.toRouteInfo(it.next()))
            }
            ctx.loadedItems = items
            ctx.filterResults(filter, items)
        }
    }
