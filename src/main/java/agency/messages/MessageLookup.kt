/*
 * Publishes the first agency message whose stopID equals the string argument, but only once the
 * stop lookup succeeds with non-null data. Otherwise nothing is published.
 */
package agency.messages

import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import app.result.Success

internal suspend fun lookupMessage(vm: AgencyMessageViewModel, agencyCode: String, stopCode: Long) {
    // Reuses the provider's bookmarks when they are already loaded, and otherwise loads them
    // before the stop lookup runs.
    val messages = if (vm.communicationDataProvider.bookmarksLoaded) vm.communicationDataProvider.bookmarks
                      else vm.communicationDataProvider.loadBookmarks()
    var messageToShow: AgencyMessage? = null
    val result = vm.dataService.getStopFromGtfs(stopCode, agencyCode)
    if (result is Success) {
        val stopWrapper = result.data
        for (message in messages) {
            if (stopWrapper != null && message.stopID == agencyCode) {
                messageToShow = message
                break
            }
        }

        messageToShow?.let {
            vm.publishMessage(it)
        }
    }
}
