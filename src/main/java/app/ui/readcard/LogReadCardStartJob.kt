/*
 * Clears the cache, then logs the start-click event, then posts navigation to the read card
 * screen, in that order.
 */
package app.ui.readcard

import app.analytics.AnalyticsEvent
import app.navigation.GoToReadCardFromInstructionNavTask

internal suspend fun NfcStatusViewModel.logReadCardStart() {
    this.clearCacheUseCase.execute()
    this.analytics.logEvent(AnalyticsEvent.OPUS_READER_INITIALIZING_READING_CLICK_START)
    this.navigationEvents.postValue(GoToReadCardFromInstructionNavTask())
}
