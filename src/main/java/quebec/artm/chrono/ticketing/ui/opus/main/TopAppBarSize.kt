/*
 * Top app bar layout variants; the purchase detail screen picks CENTER_ALIGNED.
 */
package quebec.artm.chrono.ticketing.ui.opus.main

enum class TopAppBarSize {
    CENTER_ALIGNED,
    SMALL,
    MEDIUM,
    LARGE
}
