/*
 * Binds the main screen layout. It maps eighteen view slots, one of which holds the included
 * card-markers layout as a contained SettingsSwitchesBinding, and it drives an alert frame from an
 * alert model's two LiveData values. setAlertModel and setNavigationModel set dirty bits and
 * request a rebind, and the alert's transitionType and visible LiveData report through
 * onFieldChange. executeBindings clears the bits, hands the navigation model to the included
 * binding, sets the alert frame's hasAlert, slides the frame down or back up by transition type,
 * and last runs the included binding's pending work in the same pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import obnevio.ObneVioViewModel
import app.viewmodel.FilterViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.bindingadapter.BottomTransitionType
import quebec.artm.chrono.ui.obnevio.AlertFrameLayout

class MainActivityBinding(
    bindingComponent: Any?,
    root: View,
    appBar: AppBarLayout,
    navContent: SettingsSwitchesBinding,
    bottomSheet: LinearLayout,
    drawerLayout: DrawerLayout,
    alertFrame: AlertFrameLayout,
    fabHome: FloatingActionButton,
    fabMapLayers: FloatingActionButton,
    fabMyLocation: FloatingActionButton,
    fabOpusCard: FloatingActionButton,
    fabBurger: FloatingActionButton,
    imageHeaderHome: ImageView,
    mapFrame: FrameLayout,
    rootView: CoordinatorLayout,
    topBottomSheet: FrameLayout,
    searchBar: View
) : MainDrawerBinding(
    bindingComponent,
    root,
    appBar,
    navContent,
    bottomSheet,
    drawerLayout,
    alertFrame,
    fabHome,
    fabMapLayers,
    fabMyLocation,
    fabOpusCard,
    fabBurger,
    imageHeaderHome,
    mapFrame,
    rootView,
    topBottomSheet,
    searchBar
) {
    /**
     * Bits: 0x1 included layout, 0x2 transitionType LiveData, 0x4 visible LiveData, 0x8 alert
     * model, 0x10 navigation model, 0x20 full rebind. Starts at 0, and the view-mapping
     * constructor sets it before calling invalidateAll.
     */
    @JvmField
    var mDirtyFlags = 0L

    /**
     * Maps the root into 18 slots using the include and sViewsWithIds, then passes the array to
     * the private constructor, which picks each view out by slot.
     */
    constructor(root: View) : this(
        root,
        mapBindings(
            null, root, 18,
            // The layout_card_markers_config include sits in slot 3, inside the view of slot 1.
            IncludedLayouts(18).apply {
                setIncludes(
                    1,
                    arrayOf("layout_card_markers_config"),
                    intArrayOf(3),
                    intArrayOf(R.layout.layout_card_markers_config)
                )
            },
            sViewsWithIds
        )
    )

    private constructor(root: View, bindings: Array<Any?>) : this(
        null,
        root,
        bindings[7] as AppBarLayout,
        bindings[3] as SettingsSwitchesBinding,
        bindings[1] as LinearLayout,
        bindings[0] as DrawerLayout,
        bindings[2] as AlertFrameLayout,
        // The slots in the order the data-binding mapper's activity_main case passes them.
        bindings[16] as FloatingActionButton,
        bindings[15] as FloatingActionButton,
        bindings[12] as FloatingActionButton,
        bindings[13] as FloatingActionButton,
        bindings[17] as FloatingActionButton,
        bindings[14] as ImageView,
        bindings[9] as FrameLayout,
        bindings[5] as CoordinatorLayout,
        bindings[4] as FrameLayout,
        bindings[11] as View
    ) {
        mDirtyFlags = -1L
        // Registers navContent as the contained binding, so its pending work is run from this
        // binding's passes.
        setContainedBinding(navContent)
        // Clears the layout tags on the views found by tag, and setRootTag marks the root so the
        // binding can be found from it.
        bottomBar.tag = null
        drawerLayout.tag = null
        alertFrame.tag = null
        setRootTag(root)
        // The -1 set above is replaced here by the full bit 0x20.
        invalidateAll()
    }

    /** MainActivity's names for the included card-markers layout, the bottom bar and [setAlertModel]. */
    val cardMarkersConfig: SettingsSwitchesBinding get() = navContent
    val bottomSheetContainer: LinearLayout get() = bottomBar
    val rootView: CoordinatorLayout get() = coordinatorLayout
    /**
     * The six buttons MainActivity hands to MainMenuClickListener, by what each kind does: 0 home (fab_home), 6 home
     * (image_header_home), 7 menu (fab_burger), 8 my location (fab_my_location), 9 map layers (fab_map_layers), 10 card reader
     * (fab_opus_card).
     */
    val btnZoomIn: View get() = fabSecondary
    val btnZoomOut: View get() = logoImage
    val btnBikeArea: View get() = fabPrimary
    val btnBusArea: View get() = fabQuaternary
    val btnMetroArea: View get() = fabTertiary
    val btnTrainArea: View get() = fabQuinary
    fun bindAlertModel(model: ObneVioViewModel?) = setAlertModel(model)

    /**
     * Stores the model, ORs in 0x8 so pending bits survive, notifies observers and requests a
     * rebind in which both alert LiveData values are read again.
     */
    fun setAlertModel(Model: ObneVioViewModel?) {
        this.alertModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    // The models are set through their setters; no variable id is bound here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setNavigationModel(navigationModel: FilterViewModel?) {
        // Unlike setAlertModel, this sends no property-change notification. It only marks 0x10,
        // and the next pass hands the model to navContent.
        this.navigationModel = navigationModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x20 and also invalidates the included binding, so both
            // rebind fully on the next pass.
            mDirtyFlags = 0x20L
        }
        navContent.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts here too, since that work is run from this
        // binding's passes.
        if (navContent.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the included binding, slot 1 the transitionType LiveData and slot 2 the
        // visible LiveData. Only field id 0 marks a change.
        when (mLocalFieldId) {
            0 -> return onChangeNavContent(fieldId)
            1 -> return onChangeAlertModelTransitionType(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    fun onChangeNavContent(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    fun onChangeAlertModelTransitionType(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    return true
                }
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Passes the owner on, so the included layout's LiveData is observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        navContent.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val alertModel = this.alertModel
        val navigationViewModel = navigationModel
        var alertModelTransitionType: BottomTransitionType? = null
        var alertModelVisible = false

        // 0x2e covers both LiveData bits, the alert model and full, and the inner masks narrow it:
        // 0x2a for transitionType and 0x2c for visible. For example, a visible change alone (0x4)
        // reads only visible, so transitionType stays null and no animation starts below.
        if (dirty and 0x2eL != 0L) {
            if (dirty and 0x2aL != 0L) {
                val transitionType = alertModel?.transitionType
                // Re-registers slot 1 on the current model's LiveData, so a new alert model's
                // changes arrive through onFieldChange. A null model leaves transitionType null.
                updateLiveDataRegistration(1, transitionType)
                alertModelTransitionType = transitionType?.value as BottomTransitionType?
            }
            if (dirty and 0x2cL != 0L) {
                val visible = alertModel?.visible
                updateLiveDataRegistration(2, visible)
                // A null model, LiveData or value gives false, so the frame is marked as having no
                // alert.
                alertModelVisible = ViewDataBinding.safeUnbox(visible?.value as Boolean?)
            }
        }
        // 0x30 is the navigation model or full. A null model is handed over as well.
        if (dirty and 0x30L != 0L) {
            navContent.setViewModel(navigationViewModel)
        }

        if (dirty and 0x2cL != 0L) {
            alertFrame.hasAlert = alertModelVisible
        }

        if (dirty and 0x2aL != 0L) {
            // HIDE moves the frame 500 px down over 175 ms, and SHOW moves it back to its laid-out
            // position over the same time. A null or other type leaves it where it is. The
            // animator starts on its own once configured.
            if (alertModelTransitionType === BottomTransitionType.HIDE) {
                alertFrame.animate().translationY(500f).setDuration(175L)
            } else if (alertModelTransitionType === BottomTransitionType.SHOW) {
                alertFrame.animate().translationY(0f).setDuration(175L)
            }
        }
        // Runs on every pass, after the view model is handed over, so the included layout binds in
        // the same pass (executeBindingsOn, as the contained binding's own executePendingBindings
        // hands back to this one, which is executing, and would only schedule another pass).
        executeBindingsOn(navContent)
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(com.stripe.android.R.id.search_bar, 4)
            put(R.id.root_view, 5)
            put(R.id.bottom_sheet, 6)
            put(R.id.app_bar, 7)
            put(R.id.toolbar_layout, 8)
            put(R.id.map_frame_new, 9)
            put(R.id.map_new, 10)
            put(R.id.top_bottom_sheet, 11)
            put(R.id.fab_map_layers, 12)
            put(R.id.fab_my_location, 13)
            put(R.id.image_header_home, 14)
            put(R.id.fab_home, 15)
            put(R.id.fab_burger, 16)
            put(R.id.fab_opus_card, 17)
        }
    }
}
