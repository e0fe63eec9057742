/*
 * Handles clicks on a PlaceSuggestion row by passing its complete address to the adapter's click
 * listener. The two public constructors differ only in argument order: (item, adapter) builds kind
 * 0 and (adapter, item) builds kind 1.
 */
package app.search.suggestions

import android.view.View
import app.suggestion.PlaceSuggestion

// kind 0 selects or bookmarks depending on the selected state, kind 1 always selects
class SuggestionClickListener private constructor(val kind: Int, val item: PlaceSuggestion, val adapter: SuggestionAdapter): View.OnClickListener{

    constructor(item: PlaceSuggestion, adapter: SuggestionAdapter) : this(0, item, adapter)

    constructor(adapter: SuggestionAdapter, item: PlaceSuggestion) : this(1, item, adapter)

    override fun onClick(view: View) {
        when (kind) {
            0 ->  {
                    // An unselected item is reported as a chosen address; a selected one goes to
                    // onAddBookmark instead.
                    if (!item.selected) {
                        adapter.clickListener.onAddressSelected(item.completeAddress)
                    } else
                        adapter.clickListener.onAddBookmark(item.completeAddress)
            }
            else ->  {
                adapter.clickListener.onAddressSelected(item.completeAddress)
            }

        }
    }
}
