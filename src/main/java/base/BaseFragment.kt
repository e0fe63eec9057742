/*
 * Keeps the host's optional callback interfaces while the fragment is attached, and shows action
 * bottom sheets through the parent fragment manager. onAttach stores the context once for each of
 * four listener interfaces it implements, and onDetach clears all four so none outlives the
 * attachment. The fragment is also a CoroutineScope on the main dispatcher.
 */
package base

import android.content.Context
import androidx.lifecycle.Observer
import analytics2.AnalyticsTracker
import app.location.MainActivityRef
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import foreground.ForegroundListener
import listeners.PanelListener
import listeners.ScreenListener
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.BottomSheetDataModel

/**
 * Provides a coroutine scope on the Main dispatcher.
 */
open class BaseFragment : DaggerFragment(), CoroutineScope {

    /**
     * Each listener stays null when the host does not implement that interface, so callers must
     * handle null.
     */
    private var firstListener: ScreenListener? = null
    var secondListener: PanelListener? = null
    private var thirdListener: MainActivityRef? = null
    private var fourthListener: ForegroundListener? = null

    /**
     * The four checks are independent, so a host may implement any subset of the interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenListener) {
            firstListener = context
        }
        if (context is PanelListener) {
            secondListener = context
        }
        if (context is MainActivityRef) {
            thirdListener = context
        }
        if (context is ForegroundListener) {
            fourthListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        firstListener = null
        secondListener = null
        thirdListener = null
        fourthListener = null
    }

    /**
     * Defaults to false; subclasses override it.
     */
    open val isCancelable: Boolean
        get() = false

    /**
     * Each read builds a new Job, so coroutines started through separate reads share no parent
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    @Inject
    lateinit var mAnalytics: AnalyticsTracker
    /**
     * Both show methods use the same fragment tag.
     */
    fun showCustomBottomSheet(customCustomBottomSheetConfirmDataModel: BottomSheetDataModel) {
        BottomSheetActionDialogFragment
                .newInstance(customCustomBottomSheetConfirmDataModel)
                .show(parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
    }

    /**
     * Observes with viewLifecycleOwner, so it must be called while the fragment's view exists,
     * otherwise Fragment throws IllegalStateException. The observation ends when that view is
     * destroyed.
     */
    fun showCustomBottomSheetObserved(customCustomBottomSheetConfirmDataModel: BottomSheetDataModel,
                                      observer: Observer<Any?>) {
        val customBottomDialog = BottomSheetActionDialogFragment
                .newInstance(customCustomBottomSheetConfirmDataModel)
        customBottomDialog.show(parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
        customBottomDialog.events.observe(viewLifecycleOwner, observer)
    }
}
