/*
 * A click action that wraps a destination to go to.
 */
package app.map.element

data class GoToCommand(val goToData: BaseOffset) : BaseInsets()
