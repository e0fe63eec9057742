/*
 * Publishes, through the view model, the first bookmarked agency message that targets the
 * looked-up route and has no stop set. Nothing is shown when the route lookup fails or no message
 * matches.
 */
package agency.messages

import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import app.result.Success
import app.model.RouteWrapper

internal suspend fun matchMessage(vm: AgencyMessageViewModel, agencyCode: String, routeCode: Long) {
    val messages = if (vm.communicationDataProvider.bookmarksLoaded) vm.communicationDataProvider.bookmarks
                      else vm.communicationDataProvider.loadBookmarks()
    var messageToShow: AgencyMessage? = null
    val result = vm.dataService.getRouteFromGtfs(routeCode, agencyCode)
    if (result is Success) {
        val routeWrapper = result.data as RouteWrapper?
        for (message in messages) {
            // A null route makes both id sides null, so a message can then match only if its own
            // ids are null too. The empty stopID check keeps stop-specific messages out.
            if (message.agencyId == routeWrapper?.agency?.agencyId &&
                    message.routeID == routeWrapper?.routeId && message.stopID.isEmpty()) {
                messageToShow = message
                break
            }
        }

        messageToShow?.let {
            vm.publishMessage(it)
        }
    }
}
