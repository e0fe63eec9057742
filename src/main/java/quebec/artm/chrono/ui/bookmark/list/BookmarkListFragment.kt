/*
 * A list screen of bookmarks that binds a list view model to a RecyclerView and passes row moves
 * to a coroutine that reorders the stored items. onCreate builds the view models and subscribes to
 * four of the list view model's streams. onCreateView inflates the binding. onViewCreated asks the
 * map to frame its markers, wires the adapter, the scroll listener and the header's layout
 * listener. The binding exists only between onCreateView and onDestroyView, while a popup's
 * content is shown on start and hidden on stop.
 */
package quebec.artm.chrono.ui.bookmark.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.review.prompt.SheetScrollListener
import base.BaseFragment
import adapter.ViewHolderListener
import app.ui.binding.ListBinding
import app.bookmark.list.BookmarkListObserver
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.list.MoveBookmarkCoroutine
import bookmarks.BookmarkAdapter
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.map.element.BoundOnElementOnMapRequest
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import app.booking.TabCalls
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementType
import app.review.prompt.ScrollEventHolder
import base.ToolbarFragment

class BookmarkListFragment : BaseFragment(), ViewHolderListener, ToolbarFragment {

    @Inject
    lateinit var injectedRepository: ScrollEventHolder
    @Inject
    lateinit var injectedService: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var listViewModel: BookmarkListViewModel
    lateinit var mapViewModel: MapViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads are only valid while the
     * view exists.
     */
    var binding: ListBinding? = null
    var container: ViewGroup? = null
    lateinit var bookmarkItemAdapter: BookmarkAdapter
    var bookmarkState: LinearLayoutManager.SavedState? = null
    var selectedIndex = 0
    /**
     * Shown in onStart unless the list is being edited, set to GONE in onStop, and dismissed with
     * the view.
     */
    var popupWindow: PopupWindow? = null

    /** Drags the rows while the list is edited (BookmarkListObserver attaches and detaches it). */
    lateinit var touchHelper: ItemTouchHelper

    /** The height of the list's header, which the main screen's app bar listener reads (HeaderLayoutListener). */
    var bottomSheetYOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list view model is scoped to this fragment, while the map view model belongs to the
        // activity and is shared with other screens built through the same factory.
        listViewModel = ViewModelProvider(this, viewModelFactory).get(BookmarkListViewModel::class.java)
        mapViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)

        // These observers use the fragment's lifecycle rather than the view's, so they stay
        // registered across view recreation until the fragment is destroyed.
        listViewModel.errorLiveData.observe(this, BookmarkListObserver(this, 0))
        listViewModel.editEvents.observe(this, BookmarkListObserver(this, 1))
        listViewModel.navigationLiveData.observe(this, BookmarkListObserver(this, 1))
        listViewModel.editingLiveData.observe(this, BookmarkListObserver(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself, and
        // the lifecycle owner lets the layout's expressions observe LiveData.
        binding = DataBindingUtil.inflate<ListBinding>(inflater, R.layout.fragment_bookmark_list, container, false).apply {
            viewModel = listViewModel
            lifecycleOwner = this@BookmarkListFragment
        }
        this.container = container
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapViewModel.onMapRequest(BoundOnElementOnMapRequest(MapElementType.MARKER, null))

        val layoutManager = LinearLayoutManager(requireContext())
        // Row callbacks go straight to the list view model, while the fragment receives the
        // adapter's ViewHolderListener events.
        bookmarkItemAdapter = BookmarkAdapter(this).apply {
            onBookmarkItemListener = listViewModel
        }
        binding!!.listView.apply {
            this.layoutManager = layoutManager
            adapter = bookmarkItemAdapter
            addOnScrollListener(SheetScrollListener(this@BookmarkListFragment, 1))
        }

        // Moves accessibility focus to the subtitle, so a screen reader starts reading there when
        // the list opens.
        binding!!.subtitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        view.findViewById<ConstraintLayout>(R.id.header)
            .viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * The attach and detach callbacks, like removal and insertion below, are no-ops here.
     */
    override fun onViewAttached(holder: ViewHolder) {}

    override fun onViewDetached(holder: ViewHolder) {}

    override fun onItemRangeChanged(fromPosition: Int, toPosition: Int) {
        // A position outside the list gives null from getOrNull, so nothing is launched (with
        // three items, fromPosition 5 does nothing).
        listViewModel.bookmarkItems.getOrNull(fromPosition)?.also { bookmarkItem ->
            TabCalls.launch(
                listViewModel, null, null,
                { MoveBookmarkCoroutine(listViewModel, bookmarkItem as app.bookmark.BookmarkItemDataModel, toPosition).run() }, 3
            )
        }
    }

    override fun onItemRemoved(position: Int) {}

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}

    override fun onDestroyView() {
        // The view is already out of the window here, so the listener is taken off the window's
        // observer, which it joined when the header was attached.
        activity?.window?.decorView
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
        // Cleared after super so nothing holds the destroyed view hierarchy.
        binding = null
        popupWindow?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // A null editing value counts as not editing, so the popup is shown before the first edit
        // state arrives.
        if (listViewModel.editingLiveData.value != true) {
            popupWindow?.contentView?.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        hidePopup()
    }

    /**
     * The popup window is kept, so onStart can make its content visible again.
     */
    fun hidePopup() {
        popupWindow?.contentView?.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Notified when the header's layout changes
    val globalLayoutListener = HeaderLayoutListener(this, 5)

}
