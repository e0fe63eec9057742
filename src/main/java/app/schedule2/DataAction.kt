/*
 * A single string key and value held in an ActionData.
 */
package app.schedule2

data class DataAction(
    val key: String,
    val value: String
)
