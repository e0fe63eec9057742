package adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.s_2
import app.bookmark.FavoriteAddressViewModel
import app.bookmark.FooterAdapter
import app.bookmark.LoadBookmarksLambda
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
import app.main.MainViewModel
import app.navigation5.MainNavigator
import app.payment.ui.PaymentComposables
import app.repository.ConfigRepository
import app.review.prompt.DataRefresher
import app.schedule2.Lineup
import app.schedule2.StopLineup
import app.ui.binding.RecyclerFrameBinding
import app.ui.messages.MessageHelper
import base.BaseFragment
import bookmarks.BookmarkAdapter
import coroutines.ApplicationScopeHolder
import evsatix.FlexViewModel
import talrozo.EvsaTixAdapter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.R
import quebec.artm.chrono.misc.AlertActionCodes
import quebec.artm.chrono.ui.communauto.flex.FlexAction

class FavoritesFragment : BaseFragment(), ViewHolderListener {
    companion object {
        const val TAB_POSITION = 0
        /**
         * The empty view hides only when both the lineups value and the favorite address value are
         * non-null. It is shown otherwise, even if one of the two lists has entries.
         */
        private fun updateEmptyState(x: FavoritesFragment) {
            if (x.favoritesViewModel.lineups?.value != null && x.favoriteBookmarkViewModel.favoriteAddress.value != null
            ) x.binding!!.emptyView.visibility = View.GONE else x.binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    private var binding: RecyclerFrameBinding? = null

    @Inject
    lateinit var preferences: RemoteLogger

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var transitRepository: TransitRepository

    @Inject
    lateinit var sessionManager: DataRefresher

    @Inject
    lateinit var dataRepository: DisruptionInfoProvider

    lateinit var flexViewModel: MainSwitchViewModel

    @Inject
    lateinit var configRepository: ConfigRepository

    lateinit var favoritesViewModel: BookingViewModel
    private lateinit var lineUpAdapter: FavoriteLineupAdapter
    private lateinit var favoriteBookmarkViewModel: FavoriteAddressViewModel
    private lateinit var evsaTixViewModel: FlexViewModel
    private val evsaTixDecoration = EvsaTixAdapter()
    private val bookmarkItemAdapter = BookmarkAdapter(null)
    private val favoriteFooterAdapter = FooterAdapter()
    private val lineUpListener = LineUpClickListener(this)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ApplicationScopeHolder.scope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These view models come from the activity, so other fragments of the same activity share
        // their state. FlexViewModel uses this fragment as its scope, so it is cleared with the
        // fragment.
        flexViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(MainSwitchViewModel::class.java)
        val mNavViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(MainViewModel::class.java)
        favoritesViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(BookingViewModel::class.java)
        evsaTixViewModel = ViewModelProvider(this, mViewModelFactory).get(FlexViewModel::class.java)
        favoriteBookmarkViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(FavoriteAddressViewModel::class.java)
        lineUpAdapter = FavoriteLineupAdapter(requireContext(), configRepository, lineUpListener,
            this)

        favoritesViewModel.favorites.observe(this, FunctionObserver { _ ->
            updateEmptyState(this@FavoritesFragment)
        })

        favoritesViewModel.messages.observe(this, FunctionObserver { message: String? ->
            if (message != null) {
                MessageHelper.showSnackbarAndFocus(MessageHelper.instance, view, message)
            }
        })

        // The home address goes to the bookmark adapter before the empty state is checked, so the
        // adapter holds it when the list redraws.
        favoriteBookmarkViewModel.homeAddress.observe(this, FunctionObserver { address ->
            bookmarkItemAdapter.homeAddress = address
            updateEmptyState(this@FavoritesFragment)
        })

        PaymentComposables.startCoroutine(favoriteBookmarkViewModel, null, null, LoadBookmarksLambda(favoriteBookmarkViewModel, null), 3)

        (evsaTixViewModel.flexActions as LiveData<FlexAction>).observe(this, FunctionObserver { _: FlexAction -> })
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
        binding!!.favoriteBookmarkViewModel = favoriteBookmarkViewModel
        binding!!.favoritesViewModel = favoritesViewModel
        binding!!.lifecycleOwner = this
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view tree from being held until the
        // fragment itself is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        PaymentComposables.startCoroutine(this, null, null, EvsaTixLoadLambda(this, null), 3)
        // Start listening for lineup updates
        val lineupDataProvider = favoritesViewModel.lineupDataProvider
        // The isListening flag makes registration happen once per start. A second onStart without
        // an onStop does not register the real-time listener twice.
        if (!lineupDataProvider.isListening) {
            lineupDataProvider.isListening = true
            lineupDataProvider.realTimeSource.register(lineupDataProvider.realTimeListener)
            lineupDataProvider.refreshLineups()
            lineupDataProvider.refreshRealTime()
        }
    }

    override fun onStop() {
        super.onStop()
        evsaTixViewModel.job?.cancel(null)
        // Stop listening for lineup updates
        val lineupDataProvider = favoritesViewModel.lineupDataProvider
        // This undoes what onStart set up and clears the flag, so the next onStart registers
        // again.
        if (lineupDataProvider.isListening) {
            lineupDataProvider.favoritesRepository.favoriteLineups.removeObserver(lineupDataProvider.favoritesObserver)
            lineupDataProvider.locationProvider.removeListener(lineupDataProvider)
            lineupDataProvider.realTimeSource.unregister(lineupDataProvider.realTimeListener)
            lineupDataProvider.isListening = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These observers use the view lifecycle, so they are removed with the view and added
        // again when a new view is created.
        favoritesViewModel.lineups?.observe(viewLifecycleOwner, FunctionObserver { lineups ->
            lineUpAdapter.updateLineups(lineups)
            updateEmptyState(this@FavoritesFragment)
        })
        evsaTixViewModel.flexUpdates.observe(viewLifecycleOwner, FunctionObserver { entries ->
            evsaTixDecoration.updateItems(entries)
            updateEmptyState(this@FavoritesFragment)
        })
        favoriteBookmarkViewModel.favoriteAddress.observe(viewLifecycleOwner, FunctionObserver { business ->
            favoriteFooterAdapter.setFooterFavoriteCount(business)
            updateEmptyState(this@FavoritesFragment)
        })
        favoriteBookmarkViewModel.favoriteAddresses.observe(viewLifecycleOwner, FunctionObserver { items ->
            bookmarkItemAdapter.updateBookmarks(items)
            updateEmptyState(this@FavoritesFragment)
        })

        binding!!.recyclerView.addOnScrollListener(s_2(this, 2))
        val dragItemTouchHelperCallback = LineUpDragCallback(lineUpAdapter)
        val itemTouchHelper = ItemTouchHelper(dragItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerView)
        val linearLayoutManager = LinearLayoutManager(context)

        // Bookmark Click Listener
        bookmarkItemAdapter.bookmarkListener = favoriteBookmarkViewModel
        // Footer Click Listener
        favoriteFooterAdapter.listener =
            favoriteBookmarkViewModel

        evsaTixDecoration.evsaTixViewModel = evsaTixViewModel

        // With isolated stable IDs, each child adapter keeps its own ID space. Equal IDs from two
        // adapters therefore do not clash.
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
            .build()

        // Order sets the screen order: flex bookings, then bookmarks, then footer, then lineups.
        val concatAdapter = ConcatAdapter(
            concatAdapterConfig,
            evsaTixDecoration,
            bookmarkItemAdapter,
            favoriteFooterAdapter,
            lineUpAdapter
        )
        binding!!.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = concatAdapter
            // Disable the change animations
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Real time is switched off when the provider is not active.
        if (!favoritesViewModel.lineupDataProvider.active)
            favoritesViewModel.lineupDataProvider.setRealTimeEnabled(false)
    }

    override fun onItemRemoved(position: Int) {
        // This deletes the lineup at the position the drag callback reports after a swipe.
        PaymentComposables.startCoroutine(favoritesViewModel, null, null, DeleteFavoriteLambda(favoritesViewModel, lineUpAdapter.lineups[position] as Lineup, null), 3)
    }

    override fun onItemRangeInserted(fromPosition: Int, toPosition: Int) {
    }

    override fun onItemRangeChanged(fromPosition: Int, toPosition: Int) {
        // This runs once per drag, after release. The lineup now at toPosition is the moved one,
        // and it is saved at that index.
        PaymentComposables.startCoroutine(favoritesViewModel, null, null, ReorderFavoriteLambda(favoritesViewModel, lineUpAdapter.lineups[toPosition] as Lineup, toPosition, null), 3)
    }

    override fun onViewAttached(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            // A missing extra gives -1, which the bounds check below rejects.
            val position = data?.getIntExtra("FAVORITE_INDEX_KEY", -1) ?: -1
            if (position >= 0 && position < lineUpAdapter.lineups.size) {
                // Result codes are compared with enum ordinals, so reordering AlertActionCodes
                // changes which branch runs.
                if (resultCode == AlertActionCodes.CREATE.ordinal) {
                    (lineUpAdapter.lineups[position] as? StopLineup)?.let {
                        // Only StopLineup entries carry alerts. The flag is set on the stored
                        // favorite, and the whole list is passed back so its observers see the
                        // change.
                        favoritesViewModel.getFavoriteDataProvider().findFavoriteById(it.id)?.hasNotifications = true
                        favoritesViewModel.getFavoriteDataProvider().updateFavorites(favoritesViewModel.getFavoriteDataProvider().getFavorites())
                        MessageHelper.showSnackbarAndFocus(MessageHelper.instance, view, R.string.create_alert_confirmation)
                    }
                } else if (resultCode == AlertActionCodes.MODIFY.ordinal) {
                    MessageHelper.showSnackbarAndFocus(MessageHelper.instance, view, R.string.modify_alert_confirmation)
                } else if (resultCode == AlertActionCodes.DELETE.ordinal) {
                    (lineUpAdapter.lineups[position] as? StopLineup)?.let {
                        favoritesViewModel.getFavoriteDataProvider().findFavoriteById(it.id)?.hasNotifications = false
                        favoritesViewModel.getFavoriteDataProvider().updateFavorites(favoritesViewModel.getFavoriteDataProvider().getFavorites())
                        MessageHelper.showSnackbarAndFocus(MessageHelper.instance, view, R.string.delete_alert_confirmation)
                    }
                }
            }
        }
    }
}
