/*
 * Shows the favourites screen as one list built from four adapters: an optional ticket card, the
 * saved addresses, their footer and the favourite lineups. Each adapter is fed by a LiveData
 * observer, and every observer also updates the empty view. The view models are fetched in
 * onCreate, the binding is inflated in onCreateView and the list is assembled in onViewCreated, so
 * that order must hold. Data loads start as coroutines in onStart, and the ticket view model's
 * booking job is cancelled in onStop. Deleted and reordered lineups, and results from the alert
 * screen, are written back through BookingViewModel.
 */
package adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.review.prompt.SheetScrollListener
import app.bookmark.FavoriteAddressViewModel
import app.bookmark.FooterAdapter
import app.bookmark.FavoriteBookmarkFooterData
import app.bookmark.BookmarkItemDataModel
import app.bookmark.loadBookmarks
import app.booking.BookingViewModel
import app.booking.DeleteFavoriteLambda
import app.booking.FavoriteLineupAdapter
import app.booking.ReorderFavoriteLambda
import app.chrono.support.DisruptionInfoProvider
import app.meltario.station.FunctionObserver
import app.data2.TransitRepository
import app.injection.ViewModelFactory
import app.logging.RemoteLogger
import app.main.MainSwitchViewModel
import app.navigation5.MainNavigator
import app.booking.TabCalls
import app.repository.ConfigRepository
import app.review.prompt.ScrollEventHolder
import app.schedule2.Lineup
import app.schedule2.StopLineup
import app.ui.binding.RecyclerFrameBinding
import app.ui.messages.MessageHelper
import base.BaseFragment
import bookmarks.BookmarkAdapter
import evsatix.FlexViewModel
import talrozo.EvsaTixAdapter
import talrozo.EvsaTixDataModel
import app.coroutines.ContextHolder
import quebec.artm.chrono.ui.error.ErrorData
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import quebec.artm.chrono.R
import quebec.artm.chrono.misc.AlertActionCodes

class FavoritesFragment : BaseFragment(), ViewHolderListener {
    companion object {
        const val TAB_POSITION = 0
        /**
         * Hides the empty view only when both the lineups and the saved-address list hold a value.
         * It tests for null, not for empty lists, so a loaded but empty list still hides it. It
         * dereferences binding with !!, so it may only run while the view exists.
         */
        private fun updateEmptyState(x: FavoritesFragment) {
            if (x.favoritesViewModel.lineups?.value != null && x.favoriteBookmarkViewModel.favoriteAddress.value != null
            ) x.binding!!.emptyView.visibility = View.GONE else x.binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView. It is cleared there so the destroyed
     * views are not kept alive.
     */
    var binding: RecyclerFrameBinding? = null

    @Inject
    lateinit var preferences: RemoteLogger

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var transitRepository: TransitRepository

    @Inject
    lateinit var sessionManager: ScrollEventHolder

    @Inject
    lateinit var dataRepository: DisruptionInfoProvider

    /**
     * This field, the view models below and lineUpAdapter are assigned in onCreate; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainSwitchViewModel

    @Inject
    lateinit var configRepository: ConfigRepository

    lateinit var favoritesViewModel: BookingViewModel
    lateinit var lineUpAdapter: FavoriteLineupAdapter
    private lateinit var favoriteBookmarkViewModel: FavoriteAddressViewModel
    lateinit var evsaTixViewModel: FlexViewModel
    /**
     * These adapters are created once per fragment, not once per view. They therefore outlive a
     * view recreation and are attached again to the new RecyclerView in onViewCreated.
     */
    private val evsaTixDecoration = EvsaTixAdapter()
    private val bookmarkItemAdapter = BookmarkAdapter(null)
    private val favoriteFooterAdapter = FooterAdapter()
    private val lineUpListener = LineUpClickListener(this)

    /**
     * Evaluated on every read: each access joins the main dispatcher with a context freshly
     * returned by ContextHolder.newContext().
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.newContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope: other fragments of this activity that ask for MainSwitchViewModel,
        // BookingViewModel or FavoriteAddressViewModel get the same instances. FlexViewModel below
        // is scoped to this fragment alone.
        mainViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(MainSwitchViewModel::class.java)
        favoritesViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(BookingViewModel::class.java)
        evsaTixViewModel = ViewModelProvider(this, mViewModelFactory).get(FlexViewModel::class.java)
        favoriteBookmarkViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(FavoriteAddressViewModel::class.java)
        lineUpAdapter = FavoriteLineupAdapter(requireContext(), configRepository, lineUpListener,
            this)

        // Observed with the fragment as owner, so it stays registered until onDestroy and across
        // view recreation, unlike the observers in onViewCreated.
        favoritesViewModel.lineups.observe(this, FunctionObserver(4) { _ ->
            updateEmptyState(this@FavoritesFragment)
        })

        // An Int is used as a string resource for a snackbar, and ErrorData opens a dialog; any
        // other value is ignored.
        favoritesViewModel.errors.observe(this, FunctionObserver(0) { message ->
            if (message is Int) {
                MessageHelper.showSnackbarAndFocus(view, message)
            } else if (message is ErrorData) {
                TabCalls.showErrorDialog(message, parentFragmentManager)
            }
        })

        // A tapped saved address or footer: plan the trip, open the list or the form.
        favoriteBookmarkViewModel.homeAddress.observe(this, FunctionObserver(2) { address ->
            FooterEventDispatcher(this, 2)(address)
            updateEmptyState(this@FavoritesFragment)
        })

        // The bookmarks load once per fragment creation, not on every start.
        TabCalls.startCoroutine(favoriteBookmarkViewModel, null, null, { favoriteBookmarkViewModel.loadBookmarks() }, 3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<RecyclerFrameBinding>(
            inflater,
            R.layout.fragment_favorites,
            container,
            false
        )
        // Hands the view models to the layout's data binding; the lifecycle owner lets its
        // LiveData expressions refresh on their own.
        binding!!.favoriteBookmarkViewModel = favoriteBookmarkViewModel
        binding!!.favoritesViewModel = favoritesViewModel
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's collector of the bike-share state ends with the screen.
        lineUpAdapter.cancel()
    }

    override fun onStart() {
        super.onStart()
        // The ticket card is loaded again on every start.
        TabCalls.startCoroutine(this, null, null, { EvsaTixLoadLambda(this)() }, 3)
        // The rows are built again on each start: the favourites and their next departures.
        val lineupDataProvider = favoritesViewModel.lineupDataProvider
        TabCalls.startCoroutine(this, null, null, { lineupDataProvider.batchSyncFetch() }, 3)
    }

    override fun onStop() {
        super.onStop()
        // The safe call skips the case where no job exists; cancel(null) passes no cause.
        evsaTixViewModel.bookingJob?.cancel(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These observers use viewLifecycleOwner, so they are removed in onDestroyView and
        // registered once for each new view, which avoids duplicates.
        favoritesViewModel.lineups?.observe(viewLifecycleOwner, FunctionObserver(4) { lineups ->
            lineUpAdapter.updateLineups(lineups as List<Lineup>)
            updateEmptyState(this@FavoritesFragment)
        })
        // The details are one nullable model. listOfNotNull turns null into an empty list, which
        // hides the card, and turns a value into a one-item list.
        evsaTixViewModel.bookingDetails.observe(viewLifecycleOwner, FunctionObserver(8) { entries ->
            evsaTixDecoration.setItems(listOfNotNull(entries as EvsaTixDataModel?))
            updateEmptyState(this@FavoritesFragment)
        })
        favoriteBookmarkViewModel.favoriteAddresses.observe(viewLifecycleOwner, FunctionObserver(7) { business ->
            favoriteFooterAdapter.setItems(business as List<FavoriteBookmarkFooterData>)
            updateEmptyState(this@FavoritesFragment)
        })
        favoriteBookmarkViewModel.favoriteAddress.observe(viewLifecycleOwner, FunctionObserver(6) { items ->
            bookmarkItemAdapter.setItems(items as List<BookmarkItemDataModel>)
            updateEmptyState(this@FavoritesFragment)
        })

        binding!!.recyclerView.addOnScrollListener(SheetScrollListener(this, 2))
        // The drag callback reports to lineUpAdapter, not to this fragment.
        val dragItemTouchHelperCallback = LineUpDragCallback(lineUpAdapter)
        val itemTouchHelper = ItemTouchHelper(dragItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
        val linearLayoutManager = LinearLayoutManager(context)

        // Bookmark Click Listener
        bookmarkItemAdapter.onBookmarkItemListener = favoriteBookmarkViewModel
        // Footer Click Listener
        favoriteFooterAdapter.onFavoriteBookmarkFooterClickListener =
            favoriteBookmarkViewModel

        evsaTixDecoration.evsaTixViewModel = evsaTixViewModel

        // ISOLATED_STABLE_IDS keeps each sub-adapter's ids in its own space, so equal ids coming
        // from two adapters do not clash.
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .build()

        // Sections appear on screen in argument order: ticket card, saved addresses, footer, then
        // lineups.
        val concatAdapter = ConcatAdapter(
            concatAdapterConfig,
            evsaTixDecoration,
            bookmarkItemAdapter,
            favoriteFooterAdapter,
            lineUpAdapter
        )
        // The cast requires the item animator to be a SimpleItemAnimator; any other type throws
        // ClassCastException.
        binding!!.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = concatAdapter
            // Disable the change animations
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun onItemRemoved(position: Int) {
        // The position indexes lineUpAdapter.lineups and is read only when the coroutine body
        // runs, so it must still be in range at that point.
        TabCalls.startCoroutine(favoritesViewModel, null, null, { DeleteFavoriteLambda(favoritesViewModel, lineUpAdapter.lineups[position])() }, 3)
    }

    override fun onItemRangeInserted(fromPosition: Int, toPosition: Int) {
    }

    override fun onItemRangeChanged(fromPosition: Int, toPosition: Int) {
        // Only the drop target is used: the lineup now at toPosition is stored with toPosition as
        // its index, and fromPosition is ignored. For a drag from 0 to 2, this reorders lineups[2]
        // to index 2.
        TabCalls.startCoroutine(favoritesViewModel, null, null, { ReorderFavoriteLambda(favoritesViewModel, lineUpAdapter.lineups[toPosition], toPosition)() }, 3)
    }

    override fun onViewAttached(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 is handled. A null intent or a missing extra gives -1, which the
        // bounds check drops; so does an index of 3 when only 2 lineups remain.
        if (requestCode == 1) {
            val position = data?.getIntExtra("FAVORITE_INDEX_KEY", -1) ?: -1
            if (position >= 0 && position < lineUpAdapter.lineups.size) {
                // Result codes are compared with AlertActionCodes ordinals. CREATE and DELETE act
                // only on StopLineup rows: they set or clear hasNotifications, save the whole
                // favourites list and confirm. Other lineup types get no change and no message,
                // and MODIFY only shows a confirmation.
                if (resultCode == AlertActionCodes.CREATE.ordinal) {
                    (lineUpAdapter.lineups[position] as? StopLineup)?.let {
                        // If no favourite has that id, nothing is flipped, but the list is still
                        // saved and the snackbar still shows.
                        favoritesViewModel.favoriteDataProvider.findFavoriteById(it.id)?.hasNotifications = true
                        favoritesViewModel.favoriteDataProvider.updateFavorites(favoritesViewModel.favoriteDataProvider.favorites)
                        MessageHelper.showSnackbarAndFocus(view, R.string.create_alert_confirmation)
                    }
                } else if (resultCode == AlertActionCodes.MODIFY.ordinal) {
                    MessageHelper.showSnackbarAndFocus(view, R.string.modify_alert_confirmation)
                } else if (resultCode == AlertActionCodes.DELETE.ordinal) {
                    (lineUpAdapter.lineups[position] as? StopLineup)?.let {
                        favoritesViewModel.favoriteDataProvider.findFavoriteById(it.id)?.hasNotifications = false
                        favoritesViewModel.favoriteDataProvider.updateFavorites(favoritesViewModel.favoriteDataProvider.favorites)
                        MessageHelper.showSnackbarAndFocus(view, R.string.delete_alert_confirmation)
                    }
                }
            }
        }
    }
}
