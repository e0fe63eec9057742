/*
 * Wraps the DialogId of a dialog action as a value.
 */
package dialog

import quebec.artm.chrono.ticketing.ui.common.error.DialogId

data class Action(val id: DialogId)
