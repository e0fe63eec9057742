/*
 * Lists actions the flex detail page can run on launch, each tied to a string id.
 */
package quebec.artm.chrono.ui.meltario.flex.detail

enum class ActionOnLaunch(val id: String) {
    PRESS_PRIMARY("press-primary"),
    ;

    /**
     * The empty companion object gives companion extension functions a receiver to attach to.
     */
    companion object
}
