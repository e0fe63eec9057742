package app.card.ui

import work.WorkData

/**
 * Holds references to a work spec ID and its associated [WorkData] object
 */
class WorkSpecProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: WorkData
)
