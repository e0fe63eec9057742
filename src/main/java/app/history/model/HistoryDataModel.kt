package app.history.model

/** A row of the history: a day's header or a trip. */
abstract class HistoryDataModel
