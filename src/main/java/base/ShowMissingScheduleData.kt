/*
 * Wraps an ErrorData in a UiEvent constructed with the value 0.
 */
package base

import quebec.artm.chrono.ui.error.ErrorData

data class ShowMissingScheduleData(val errorData: ErrorData) : UiEvent(0)
