/*
 * Shows a bookmark form bound to a CreateBookmarkViewModel and fills it according to the "action"
 * extra of the launching intent. onCreate inflates the layout, gives the binding its view model
 * and lifecycle owner, registers observers on result and isSaving, and attaches listeners to the
 * two buttons. It then picks one of four actions. "create" sets formState directly, while the
 * three update actions launch coroutines on the view model to load the bookmark by id, by id and
 * address, or by address. The binding stays null until onCreate sets it, so onBackPressed and the
 * later steps depend on onCreate having run first.
 */
package quebec.artm.chrono.ui.bookmark.create

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import base.BaseViewModelActivity
import app.ui.binding.OptionsFormBinding
import app.bookmark2.BookmarkClickListener
import app.bookmark2.BookmarkObserver
import app.bookmark2.CreateBookmarkViewModel
import bookmarks.BookmarkDataModel
import kotlinx.coroutines.launch
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.R
import app.card.ui.AppUtils

class BookmarkActivity : BaseViewModelActivity<CreateBookmarkViewModel>() {

    /**
     * The class is registered in the initializer so the base activity knows which view model to
     * supply before onCreate uses viewModel.
     */
    init {
        this.initViewModelClass(CreateBookmarkViewModel::class.java)
    }

    var binding: OptionsFormBinding? = null


    companion object {
    }

    /**
     * super.onBackPressed runs first, so logging, hiding the keyboard and any navigation happen
     * while the activity is already finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.analytics.logEvent(AnalyticsEvent.BOOKMARK_EXIT_CLICKED)
        AppUtils.hideKeyboard(binding!!.bindingRootLayout)
        // Comparing with true treats missing extras or a missing key as false, so the
        // create-bookmark screen opens only when the flag was explicitly set.
        if (intent.extras?.getBoolean("backToAddressAvailable") == true) {
            BookmarkNavigator.openCreateBookmark(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookmark)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = this


        // Both observers share one class and are told apart only by the second argument, 0 or 1.
        viewModel.result.observe(this, BookmarkObserver(this, 0))

        viewModel.isSaving.observe(this, BookmarkObserver(this, 1))

        binding!!.bindingRightButton.setOnClickListener(BookmarkClickListener(this, 0))
        binding!!.bindingLeftButton.setOnClickListener(BookmarkClickListener(this, 1))

        if (intent != null) {
            // The !! throws if the intent has no extras or no "action" string; an unmatched action
            // falls through every branch and leaves the form untouched.
            val action = intent?.extras?.getString("action")!!
            when (action) {
                "create" -> {
                    val completeAddress = intent?.extras?.getString("CompleteAddress")!!
                    val bookmarkViewModel = viewModel
                    // The new-bookmark case needs no loading, so the form state is set
                    // synchronously, with a default title from a string resource.
                    bookmarkViewModel.formState.value = BookmarkDataModel(
                        fullAddress = completeAddress,
                        title = bookmarkViewModel.getString(R.string.create_bookmark)
                    )
                }
                "updateFromId" -> {
                    // Bundle.getLong returns 0 for an absent key, so this !! throws only when
                    // extras itself is null.
                    val bookmarkId = intent.extras?.getLong("bookmarkId")!!
                    val bookmarkViewModel = viewModel
                    bookmarkViewModel.launch {
                        bookmarkViewModel.loadBookmarkById(bookmarkId)
                    }
                }
                "updateFromIdAndAddress" -> {
                    val bookmarkId = intent.extras?.getLong("bookmarkId")!!
                    val completeAddress = intent.extras?.getString("CompleteAddress")!!
                    val bookmarkViewModel = viewModel
                    bookmarkViewModel.launch {
                        bookmarkViewModel.loadBookmarkWithTitle(bookmarkId, completeAddress)
                    }
                }
                "updateFromAddress" -> {
                    val completeAddress = intent.extras?.getString("CompleteAddress")!!
                    val bookmarkViewModel = viewModel
                    bookmarkViewModel.launch {
                        bookmarkViewModel.loadBookmarkFromAddress(completeAddress)
                    }
                }
            }
        }
        // Runs after any of the branches, including one whose coroutine is still loading.
        AppUtils.hideKeyboard(binding!!.bindingRootLayout)
        // Sends only an accessibility focus event on the input field and does not move input focus
        // to it.
        binding!!.bindingInputText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
