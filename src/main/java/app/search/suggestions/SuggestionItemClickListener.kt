/*
 * Routes clicks on AddressSuggestion rows the same way SuggestionClickListener routes place rows,
 * but with the kinds swapped: (item, adapter) builds kind 1 and (adapter, item) builds kind 0. In
 * both classes, the (item, adapter) order gives the behaviour that depends on the selected state.
 */
package app.search.suggestions

import android.view.View
import app.suggestion.AddressSuggestion

// kind 0 always selects, kind 1 selects or bookmarks depending on the selected state
class SuggestionItemClickListener private constructor(val kind: Int, val item: AddressSuggestion, val adapter: SuggestionAdapter) : View.OnClickListener {

    constructor(item: AddressSuggestion, adapter: SuggestionAdapter) : this(1, item, adapter)

    constructor(adapter: SuggestionAdapter, item: AddressSuggestion) : this(0, item, adapter)

    override fun onClick(view: View) {
        when (kind) {
            0 ->  {
                adapter.clickListener.onAddressSelected(item.completeAddress)
            }
            else ->  {
                // Unselected items go to onAddressSelected; selected ones go to onAddBookmark.
                if (!item.selected) {
                    adapter.clickListener.onAddressSelected(item.completeAddress)
                } else
                    adapter.clickListener.onAddBookmark(item.completeAddress)
            }

        }
    }
}
