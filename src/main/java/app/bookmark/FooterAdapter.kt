/*
 * RecyclerView adapter for the bookmark footer rows. The list comes in through setItems or
 * footerItems. Each row is inflated from item_bookmark_footer; its binding gets the click handler
 * when it is created, and a background mode and the item when it is bound.
 * onFavoriteBookmarkFooterClickListener must be assigned before the first row is created.
 */
package app.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.BookmarkFooterBinding
import app.ui.binding.ItemBinding
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType

class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListProvider<FavoriteBookmarkFooterData> {

    init {
        // Stable ids must be set before the adapter is attached, because RecyclerView throws if
        // this changes while observers are registered.
        setHasStableIds(true)
    }

    var footerItems: List<FavoriteBookmarkFooterData> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of an equal list, triggers a full refresh.
            notifyDataSetChanged()
        }

    /**
     * This is read in onCreateViewHolder, where an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onFavoriteBookmarkFooterClickListener : ItemData

    override fun setItems(items: List<FavoriteBookmarkFooterData>?) {
        // A null list keeps the current footers.
        items?.let {
            this.footerItems = it
        }
    }

    override fun getItems(): List<FavoriteBookmarkFooterData> = footerItems

    override fun getItemCount() = footerItems.size

    // Every footer row reports the same stable id.
    override fun getItemId(position: Int) = 123L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast below relies on item_bookmark_footer producing a BookmarkFooterBinding. The
        // handler is set once per holder, not on each bind.
        val binding = DataBindingUtil.inflate<ItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_bookmark_footer,
            parent,
            false
        )
        (binding as BookmarkFooterBinding).dataModel = onFavoriteBookmarkFooterClickListener
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = footerItems[position]

        val footerViewHolder = holder as FooterViewHolder
        // The when has no else branch, so any new BookmarkFooterType value must be given a
        // background here before the code compiles.
        val mode = when (item.type) {
            BookmarkFooterType.GO_TO_LIST -> R.drawable.background_white_bottom_radius_12dp
            BookmarkFooterType.GO_TO_CREATION -> R.drawable.background_white_radius_12dp
        }
        (footerViewHolder.binding as BookmarkFooterBinding).run {
            this.mode = mode
        }
        footerViewHolder.binding.bindItem(item)
    }
}
