/*
 * Lets the user pick a place and hands it back to the calling screen as a result extra. Typed text
 * is debounced and sent to the view model, and the view model's suggestion results fill the
 * adapter in the results list. The view model's query is also copied back into the input. A result
 * comes either from tapping a suggestion or from the map-picking contract; in both cases the
 * activity sets RESULT_OK and finishes. The keyboard search action replaces the list with one
 * address suggestion built from the raw text.
 */
package quebec.artm.chrono.ui.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseViewModelActivity
import suggestion.model.PlaceSuggestionItem
import quebec.artm.chrono.R
import app.ui.binding.SearchLayoutBinding as ActivityGenericSearchBinding
import evdafen.EvdaFenContract
import evdafen.toSuggestionPlace
import app.suggestion.PlaceSuggestion
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData
import suggestion.model.BaseSuggestionItem
import suggestions.SearchSuggestionListener
import app.search.suggestions.SearchViewModel
import app.search.suggestions.SuggestionAdapter
import suggestions.toSearchResult
import app.suggestion.RouteItem
import app.suggestion.StopItem
import app.card.ui.AppUtils

class GenericSearchBarActivity: BaseViewModelActivity<SearchViewModel>(), SearchSuggestionListener {

    lateinit var binding: ActivityGenericSearchBinding
    /**
     * Passing this as the listener routes suggestion taps back to onSuggestionClick;
     * GENERIC_ADDRESS sets all three bookmark flags to false.
     */
    val searchAdapter = SuggestionAdapter(this, null, false, SearchBarType.GENERIC_ADDRESS)
    /**
     * The text watcher uses this handler so that at most one delayed query is waiting at a time.
     */
    private val handler = Handler()
    val searchMode: Int = 2

    init {
        initViewModelClass(SearchViewModel::class.java)
    }

    /**
     * A null result is ignored, so backing out of the map leaves this screen open.
     */
    private val mapResultLauncher = registerForActivityResult(EvdaFenContract()) {
        if (it != null) {
            val placeResult = it.toSuggestionPlace()
            setResult(RESULT_OK, Intent().putExtra(SEARCH_RESULT_EXTRA, placeResult))
            finish()
        }
    }

    override fun onEditBookmark(placeId: Long) {
    }

    override fun onRouteClick(view: View, route: RouteItem) {}

    override fun onStopClick(view: View, stop: StopItem) {}

    /**
     * The activity finishes right after setting the result, so only the first tapped suggestion is
     * returned.
     */
    override fun onSuggestionClick(view: View, place: PlaceSuggestionItem) {
        val searchResult = place.toSearchResult()
        setResult(RESULT_OK, Intent().putExtra(SEARCH_RESULT_EXTRA, searchResult))
        finish()
    }

    override fun onAddBookmark(completeAddress: String) {}

    override fun onAddressSelected(completeAddress: String) {}

    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.hideKeyboard(binding.searchInput)
        finish()
    }

    override fun onClickMyLocation(view: View) {
        viewModel.getUserLocation()
    }

    override fun onClickChooseOnMap(view: View) {
        mapResultLauncher.launch(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_generic_search) as ActivityGenericSearchBinding

        binding.lifecycleOwner = this
        viewModel.suggestionsProvider.resultsLiveData.observe(this) { setNewSuggestions(it) }

        viewModel.query.observe(this) { setQuery(it) }

        binding.clearButton.setOnClickListener {
            // The query observer passes the empty value to setQuery, which clears the input. The
            // list is emptied here directly because the text watcher sends no query for empty
            // text.
            viewModel.query.value = ""
            searchAdapter.setSuggestions(listOf())
        }

        binding.backButton.setOnClickListener {
            AppUtils.hideKeyboard(binding.searchInput)
            finish()
        }

        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchAdapter
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher())
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener())
    }

    /**
     * The text is written only when it differs. Writing the same text would still fire the text
     * watcher, schedule another search and move the cursor.
     */
    private fun setQuery(query: String?) {
        if(query != binding.searchInput.text.toString()) {
            binding.searchInput.setText(query)
        }
    }

    private fun setNewSuggestions(items: List<BaseSuggestionItem>) {
        searchAdapter.setSuggestions(items)
    }

    inner class SearchEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            return when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // If the input is empty or the list is mid-layout, the suggestions stay as
                    // they are, but the action is still reported as handled.
                    if(textView?.text?.isNotEmpty() == true && !binding.resultsList.isComputingLayout) {
                        // The typed text fills two fields of a single ADDRESS suggestion. The user
                        // can then tap it to return it through onSuggestionClick.
                        setNewSuggestions(listOf(PlaceSuggestion(SuggestionItemData.DataType.ADDRESS, textView.text.toString(), textView.text.toString(), "", null, null, false)))
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke cancels the pending search. If "abc" is typed quickly, only one query
            // for "abc" runs, 500 ms after the last key.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // When the delay ends, empty text and a list that is mid-layout are skipped.
                if(charSequence?.isNotEmpty() == true && !binding.resultsList.isComputingLayout) {
                    viewModel.onSearchQuery(charSequence.toString())
                }
            }, 500)
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    companion object {
        /**
         * Key for both suggestion results and map results.
         */
        const val SEARCH_RESULT_EXTRA = "search_result_extra"
    }
}
