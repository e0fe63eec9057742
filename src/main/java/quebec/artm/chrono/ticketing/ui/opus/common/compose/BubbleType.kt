/*
 * The two styles a bubble can take: warning or success.
 */
package quebec.artm.chrono.ticketing.ui.opus.common.compose

enum class BubbleType { WARNING, SUCCESS }
