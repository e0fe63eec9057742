package quebec.artm.chrono.ui.widgets

enum class MainButtonStyle {
    FULL,
    OUTLINED,
    NO_BACKGROUND;

    companion object {
        // Maps the styled attribute value to a button style
        fun fromValue(value: Int): MainButtonStyle = when (value) {
            // Values follow the attribute order; anything else throws.
            0 -> FULL
            1 -> OUTLINED
            2 -> NO_BACKGROUND
            else -> throw IllegalAccessException("Unsupported SortOrder")
        }
    }
}
