/*
 * One schedule row: a day label and its hours text.
 */
package ui.ralrivio

data class OpenHoursDataModel(
        val day: String,
        val hours: String
)
