/*
 * Carries the RecyclerViewName that a scroll change belongs to, together with its isActive flag.
 */
package app.review.prompt

import quebec.artm.chrono.ui.component.RecyclerViewName

data class ScrollEvent(val recyclerViewName: RecyclerViewName, val isActive: Boolean)
