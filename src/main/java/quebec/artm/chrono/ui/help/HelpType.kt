/*
 * Four help choices; their ordinals follow declaration order.
 */
package quebec.artm.chrono.ui.help

enum class HelpType {
    WRITE,
    ABOUT,
    FAQ,
    BLOG
}
