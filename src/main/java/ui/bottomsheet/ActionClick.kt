/*
 * Pairs the kind of action taken with an optional booking event.
 */
package ui.bottomsheet

import app.error.BookingEvent

data class ActionClick(val actionResponse: ActionType2, val actionId: BookingEvent?)
