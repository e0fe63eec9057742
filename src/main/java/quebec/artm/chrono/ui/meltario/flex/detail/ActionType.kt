package quebec.artm.chrono.ui.meltario.flex.detail

/**
 * Represent a type of action available on the flex vehicle detail page.
 */
enum class ActionType {
    /**
     * With only two values, a when over ActionType can be exhaustive without an else branch.
     */
    PRIMARY,

    SECONDARY,
}
