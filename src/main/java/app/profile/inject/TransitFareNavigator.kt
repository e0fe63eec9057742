/*
 * Routes navigation requests for the transit-fare screens onto a single injected NavController,
 * logging failed navigations instead of letting them crash. navigate picks one directions object
 * or action per NavTask subtype; PopBackStackTask and any unlisted task are handed to goBack and
 * resetNavigation, which only pop the back stack. All three methods act on the same NavController,
 * so each outcome depends on the destination that controller is currently showing.
 */
package app.profile.inject

import app.navigation.BuyTransitFareNavTask
import app.navigation.DismissAction
import app.navigation.HistoryNavTask
import app.navigation.NavTask
import app.navigation.PayTransitFareNavTask
import app.navigation.PopBackStackTask
import app.navigation.ValidateTripNavTask
import app.navigation.ValidatedTripsFromHistoryNavTask
import app.navigation.ValidatedTripsFromListNavTask
import app.navigation.ValidatedTripsFromValidateNavTask
import javax.inject.Inject
import app.resources.ResourceIds
import app.button.model.TransitFareToBuyTransitFareAction
import app.history.model.ValidatedTripsFromHistoryAction
import app.nav.trip.ActionValidateTripToValidatedTrips
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.button.model.ValidateTripAction
import app.button.model.ValidatedTripsFromListAction

/**
 * Implements DismissAction, so callers can ask for a forward move, a single step back or a return
 * to the graph's start destination through the same object.
 */
class TransitFareNavigator @Inject constructor(private val navController: NavController, private val chronoLog: RemoteLogger) :
    DismissAction {
    /**
     * Builds the directions or action from the task's id field (transitFareId or agencyCode) and
     * navigates. The ValidatedTripsFromValidate case passes the action's id and arguments
     * separately rather than the object itself.
     */
    override fun navigate(navigationTask: NavTask) {
        // NavController throws IllegalArgumentException when the requested action or destination
        // cannot be reached from the current destination. Only that exception is caught; any other
        // exception propagates to the caller.
        try {
            // A task type not listed here is not ignored: it falls back to resetNavigation.
            when (navigationTask) {
                is ValidatedTripsFromValidateNavTask -> ActionValidateTripToValidatedTrips(navigationTask.transitFareId)
                    .let { navController.navigate(it.id, it.arguments) }
                is ValidatedTripsFromListNavTask -> navController.navigate(
                    ValidatedTripsFromListAction(
                        navigationTask.transitFareId
                    )
                )
                is ValidatedTripsFromHistoryNavTask -> navController.navigate(
                    ValidatedTripsFromHistoryAction(navigationTask.transitFareId)
                )
                is ValidateTripNavTask -> navController.navigate(
                    ValidateTripAction(navigationTask.transitFareId)
                )
                is BuyTransitFareNavTask -> navController.navigate(
                    TransitFareToBuyTransitFareAction(
                        navigationTask.agencyCode
                    )
                )
                is HistoryNavTask -> navController.navigate(ActionOnlyNavDirections(ResourceIds.action_transitFareFragment_to_historyFragment))
                is PayTransitFareNavTask -> navController.navigate(ActionOnlyNavDirections(ResourceIds.action_buyTransitFareFragment_to_payTransitFareFragment))
                is PopBackStackTask -> this.goBack()
                else -> this.resetNavigation()
            }
        } catch (e: IllegalArgumentException) {
            // The message carries the task's taskName so the logged event shows which request
            // failed; nothing is retried and the user stays on the current screen.
            chronoLog.log(
                ChronoLogEvent.TRANSIT_FARE_NAVIGATION,
                "Error while navigating between fragment: Destination : ${navigationTask.taskName}",
                e
            )
        }
    }

    /**
     * Pops one entry; the Boolean result is ignored, so popping an empty stack simply does
     * nothing.
     */
    override fun goBack() {
        navController.popBackStack()
    }

    /**
     * Pops every entry above the graph's start destination and keeps the start destination itself
     * (inclusive = false). For example, a stack of start → history → pay becomes just start.
     */
    override fun resetNavigation() {
        navController.popBackStack(
            navController.graph.startDestinationId,
            false
        )
    }
}
