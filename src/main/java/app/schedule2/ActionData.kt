/*
 * Pairs an ActionType with its list of key-value DataAction entries.
 */
package app.schedule2

import chrono.artm.quebec.chronoapiclient.data.domain.ActionType

data class ActionData(
    val type: ActionType,
    val datas: List<DataAction>
)
