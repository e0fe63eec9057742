/*
 * Turns values posted by the view model into activity navigation (dialing a number, opening
 * bookmark creation or launching the planner) or into an error dialog.
 */
package ui.ralrivio

import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import ralrivio.AddToBookmark as AddToBookmarkAction
import ralrivio.CallPhoneNumber as CallPhoneNumberAction
import ralrivio.GoToPlanner as GoToPlannerAction
import ralrivio.RalriVioAction

/**
 * Input is untyped. Values that are neither a RalriVioAction nor ErrorData are ignored, and null
 * matches the ErrorData? branch but shows no dialog.
 */
val RalriVioDetailActivity.EventHandler: (Any?) -> Unit get() = {
    when (it) {
        is RalriVioAction -> when (it) {
            is CallPhoneNumberAction -> navigator.dialNumber(this, it.phoneNumber)
            is AddToBookmarkAction -> BookmarkNavigator.openBookmarkCreate(
                this,
                it.address,
                false
            )
            is GoToPlannerAction -> router.launchPlanner(this, it.planning)
        }
        is ErrorData? ->
            it?.let { resourceError ->
                showErrorDialog(resourceError, supportFragmentManager)
            }
    }

}
