package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import app.dashboard.MergeLoadLambda
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment

/**
 * The screens' text watchers, one class for several screens; [kind] picks the screen.
 * 1: the bookmark address picker's search field: each change searches the addresses, history and saved
 * addresses for the text (the suggestions the picker lists).
 * 4: the bike-share login's two fields (one watcher for both): the login button is on once both are filled.
 */
class j3_2(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            1 -> {
                val bookmarkViewModel = (target as CreateBookmarkActivity).viewModel
                val searchTerm = s.toString()
                val termSearch = bookmarkViewModel.suggestionsProvider
                termSearch.searchQuery = searchTerm
                termSearch.launch(block = MergeLoadLambda(termSearch, searchTerm))
            }
            4 -> (target as BixiAuthFragment).binding?.let {
                it.secondaryButton.isEnabled = !it.secondInput.text.isNullOrBlank() && !it.firstInput.text.isNullOrEmpty()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
