/*
 * RecyclerView adapter that shows FeedDataModel items as data-bound cards inflated from item_feed.
 * setItems replaces the whole list and redraws every row. Each new card receives feedViewModel, so
 * that field must be set before the first onCreateViewHolder call, or the lateinit access throws.
 */
package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ListProvider
import app.ui.binding.ActualityFeedCardBinding
import javax.inject.Inject
import quebec.artm.chrono.R

class FeedAdapter @Inject constructor() : RecyclerView.Adapter<FeedViewHolder>(), ListProvider<FeedDataModel> {

    lateinit var feedViewModel: NewsFeedViewModel

    private var items: List<FeedDataModel> = emptyList()

    override fun setItems(list: List<FeedDataModel>?) {
        // A null list is ignored, which keeps the current items and skips the refresh.
        list?.let {
            items = it
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<FeedDataModel> {
        return items
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FeedViewHolder, i: Int) {
        items[i].let {
            (holder.binding as ActualityFeedCardBinding).apply { feedItem = it }.invalidateAll()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ActualityFeedCardBinding>(
            layoutInflater,
            R.layout.item_feed,
            parent,
            false
        )
        binding.viewModel = feedViewModel
        return FeedViewHolder(binding)
    }

}
