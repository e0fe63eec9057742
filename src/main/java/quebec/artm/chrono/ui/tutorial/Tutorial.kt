/*
 * Defines eight tutorial entries, each pairing a title and a subtitle string resource with an
 * image drawable resource; values() and ordinal follow declaration order.
 */
package quebec.artm.chrono.ui.tutorial

import quebec.artm.chrono.R

/**
 * All three parameters are Android resource ids, not text or images, and must be resolved through
 * a Context.
 */
enum class Tutorial(
    val title: Int,
    val subtitle: Int,
    val imageResource: Int
) {
    NAVIGATION(
        R.string.tutorial_navigate_title,
        R.string.tutorial_navigate_subtitle,
        R.drawable.tutorial_navigate
    ),
    REAL_TIME(
        R.string.tutorial_realtime_title,
        R.string.tutorial_realtime_subtitle,
        R.drawable.tutorial_realtime
    ),
    FAVORITE(
        R.string.tutorial_favorite_title,
        R.string.tutorial_favorite_subtitle,
        R.drawable.tutorial_favoris
    ),
    ALERTS(
        R.string.tutorial_alert_title,
        R.string.tutorial_alert_subtitle,
        R.drawable.tutorial_perturbations
    ),
    WIDGET(
        R.string.tutorial_widget,
        R.string.tutorial_widget_subtitle,
        R.drawable.tutorial_widgets
    ),
    FAVORITE_ORDER(
        R.string.tutorial_sort_favorite,
        R.string.tutorial_sort_favorite_subtitle,
        R.drawable.tutorial_favourites
    ),
    ADDRESS(
        R.string.tutorial_address_title,
        R.string.tutorial_address_subtitle,
        R.drawable.ic_tuto_address
    ),
    VERSION(
        R.string.tutorial_version_title,
        R.string.tutorial_version_subtitle,
        R.drawable.ic_new_version
    );

    /**
     * Not a constructor parameter and initialised to null, so it is null for every entry.
     */
    val actionText:Int? = null
}
