package app.help

import quebec.artm.chrono.ui.help.HelpType

/**
 * `icon` is a drawable resource id, not a bitmap.
 */
data class HelpDataModel(
    val title: String,
    val contentDescription: String,
    val icon: Int,
    val helpType: HelpType
) {
    /** The row's icon, drawn at the start of its title. */
    val compoundDrawableStart: Int
        get() = icon
}
