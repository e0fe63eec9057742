package app.ui.components

data class ValidState(
    override val text: String = ""
) : NavItemCustomViewHolder() {
    /**
     * Prints the name Valid, not ValidState, followed by text.
     */
    override fun toString(): String = "Valid(text=$text)"
}
