/*
 * Holds one bookmark card's binding and its adapter. It also keeps the container whose
 * clickability is toggled on bind, and the ids of the two accessibility actions that each bind
 * replaces.
 */
package bookmarks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import quebec.artm.chrono.R

import app.review.prompt.Selectable

import app.ui.binding.CardBinding3

class BookmarkViewHolder(val adapter: BookmarkAdapter, val binding: CardBinding3) : RecyclerView.ViewHolder(binding.root), Selectable {
    var upActionId = 0
    var downActionId = 0
    val container: View = binding.root.findViewById(R.id.item_bookmark_container)
}
