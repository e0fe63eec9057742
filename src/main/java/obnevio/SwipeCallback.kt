/*
 * Lets a row be swiped left or right but never dragged, and on a swipe acts on the owning
 * fragment's view model rather than on the swiped row. The owner must be a CardAlertFragment for
 * type 0 and a MessageAlertFragment otherwise, because onSwiped casts it.
 */
package obnevio

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch
import app.cardinfo.dismissCard

import base.BaseFragment

// type 0 dismisses the current card, any other value clears the current message
class SwipeCallback(
    private val owner: BaseFragment,
    private val type: Int
) : ItemTouchHelper.Callback() {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The drag flags below are 0, so no move is ever accepted.
        return false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(
            0,
            ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
        )
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        swipedDir: Int
    ) {
        when (type) {
            0 -> {
                val cardViewModel = (owner as CardAlertFragment).cardsViewModel
                cardViewModel.currentCard?.let {
                    // The dismissal runs in viewModelScope; with no current card, the swipe does
                    // nothing.
                    cardViewModel.viewModelScope.launch { cardViewModel.dismissCard(it) }
                }
            }
            else -> {
                (owner as MessageAlertFragment).messagesViewModel.messageLiveData.value = null
            }
        }
    }
}
