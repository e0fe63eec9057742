/*
 * Holds a day header row with its day label already formatted.
 */
package app.history.model

data class HistoryHeaderDataModel(val date : String) : HistoryDataModel()
