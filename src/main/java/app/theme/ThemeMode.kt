package app.theme

/**
 * The theme the user picked in the settings. Stored by ordinal under DARK_MODE_PREFERENCE, and the
 * settings spinner (R.array.dark_theme_list) lists the modes in this order.
 */
enum class ThemeMode {
    DEFAULT_MODE,
    LIGHT_MODE,
    DARK_MODE
}
