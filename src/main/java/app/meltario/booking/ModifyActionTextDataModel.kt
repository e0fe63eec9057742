/*
 * Holds a primary and a secondary action text, both empty by default.
 */
package app.meltario.booking

data class ModifyActionTextDataModel(
    val primary: String = "",
    val secondary: String = ""
)
