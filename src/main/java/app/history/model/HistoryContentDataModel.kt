/*
 * Holds one trip row: its fare and trip ids, display texts and activation timestamp.
 */
package app.history.model

data class HistoryContentDataModel(
    val transitFareId: Long,
    val tripId: Long,
    val title: String,
    val subtitle: String,
    val activationDateTimestamp: Long
) : HistoryDataModel()
