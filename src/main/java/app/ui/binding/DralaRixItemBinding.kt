/*
 * Binds a checklist item layout to the view model in its viewModel property and keeps fifteen
 * observable fields in step with the views. Each observable is registered under a local id in
 * executeBindings. A change to it reaches onFieldChange, which ORs that id's bit into mDirtyFlags
 * and returns true. The next executeBindings takes and clears the mask under the lock, rereads
 * only the fields whose masks match, and pushes each value to its views. Three click callbacks are
 * attached on each full rebind, and onClick turns their ids 1 to 3 into a view-model action.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.BindingAdapters
import app.dralarix.detail.checkAuthCoroutine
import app.dralarix.detail.toggleFavoriteCoroutine
import app.dralarix.detail.BixiStationViewModel
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.CheckableIcon
import kotlinx.coroutines.launch

/**
 * Keeps one 17-bit dirty mask. Bits 0x1 to 0x4000 follow the fields at local ids 0 to 14, and
 * 0x10000 is the full-rebind bit that invalidateAll() sets. 0x8000 sits next to 0x10000 in every mask that f()
 * tests.
 */
class DralaRixItemBinding : ChecklistItemBinding, ClickHandler {
	/**
	 * The -1 is overwritten by invalidateAll() in the constructor. The 0x10000 that invalidateAll() leaves is part of
	 * every mask in f(), so the first pass still refreshes every view.
	 */
	@JvmField var mDirtyFlags: Long = -1L
	/**
	 * The three callbacks are final and built in the constructor, so executeBindings only has to
	 * attach them when the full-rebind bit 0x10000 is set.
	 */
	@JvmField val mOnClickCallback3: ClickCallback
	@JvmField val mOnClickCallback1: ClickCallback
	@JvmField val mOnClickCallback2: ClickCallback
	/**
	 * mapBindings fills a 20-slot array. Slot 0 is the root ConstraintLayout, slots 1 to 15 go to
	 * the superclass constructor, and slots 16 to 19 are the views listed in sViewsWithIds.
	 */
	constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 20, null, sViewsWithIds))
	/**
	 * The order of the casts must match the superclass constructor's parameters, and a slot
	 * holding another view type makes its cast throw.
	 */
	private constructor(view: View, _bindings: Array<Any?>) : super(null, view, _bindings[15] as ProgressBar, _bindings[10] as CheckableIcon, _bindings[8] as ImageView, _bindings[6] as TextView, _bindings[9] as ImageView, _bindings[14] as TextView, _bindings[11] as AppCompatButton, _bindings[12] as ProgressBar, _bindings[3] as ImageView, _bindings[5] as TextView, _bindings[13] as TextView, _bindings[1] as ImageView, _bindings[2] as TextView, _bindings[7] as TextView, _bindings[4] as TextView) {
		val splitter19: ImageView? = _bindings[19] as ImageView?
		val dralaRixAnchorIconImageView17: ImageView? = _bindings[17] as ImageView?
		val dralaRixUpdateIconImageView18: ImageView? = _bindings[18] as ImageView?
		val dralaRixVehicleAvailableIconImageView16: ImageView? = _bindings[16] as ImageView?
		this.progressBar.tag = null
		// mapBindings has already matched each of these views, so its tag is cleared before the
		// view is used.
		this.checkIcon.tag = null
		(_bindings[0] as ConstraintLayout).tag = null
		this.iconView.tag = null
		this.titleView.tag = null
		this.statusIcon.tag = null
		this.subtitleView.tag = null
		this.actionButton.tag = null
		this.secondaryProgressBar.tag = null
		this.secondaryIconView.tag = null
		this.secondaryTitleView.tag = null
		this.secondarySubtitleView.tag = null
		this.badgeIcon.tag = null
		this.badgeTitleView.tag = null
		this.badgeSubtitleView.tag = null
		this.badgeDetailView.tag = null
		// Stores this binding on the root view under the androidx.databinding.library.R.id.dataBinding key.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this)
		// The ids 3, 1 and 2 match the onClick cases for the views that each callback is set on in
		// executeBindings: secondarySubtitleView, checkIcon and actionButton.
		mOnClickCallback3 = ClickCallback(this, 3, 2)
		mOnClickCallback1 = ClickCallback(this, 1, 2)
		mOnClickCallback2 = ClickCallback(this, 2, 2)
		// Runs after the callbacks exist, because the pass it schedules attaches them to the
		// views.
		invalidateAll()
	}
	/**
	 * Always false: no variable id is accepted here, so the view model is reached only through the
	 * viewModel property.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	/**
	 * True from construction until the first executeBindings clears the mask, and again after any
	 * field change or invalidateAll.
	 */
	override fun hasPendingBindings(): Boolean = synchronized(this) {
		mDirtyFlags != 0L
	}
	/**
	 * Sets only the full-rebind bit and drops any field bits. Every mask in executeBindings
	 * includes 0x10000, so the next pass still rereads all fields. requestRebind schedules that
	 * pass.
	 */
	override fun invalidateAll() {
		synchronized(this) {
		     mDirtyFlags = 0x10000L
		}
		requestRebind()
	}
	/**
	 * Maps local id N (0 to 14) to bit 1 shl N. For example, id 12, under which badgeDetail is
	 * registered, sets 0x1000. Only fieldId 0 counts as a change; any other fieldId, or an id
	 * above 14, returns false and leaves the mask as it was.
	 */
	public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = when (localFieldId) {
		0 -> {
			onChangeFlag0(fieldId)
		}
		1 -> {
			onChangeFlag1(fieldId)
		}
		2 -> {
			onChangeFlag2(fieldId)
		}
		3 -> {
			onChangeFlag3(fieldId)
		}
		4 -> {
			onChangeFlag4(fieldId)
		}
		5 -> {
			onChangeFlag5(fieldId)
		}
		6 -> {
			onChangeFlag6(fieldId)
		}
		7 -> {
			onChangeFlag7(fieldId)
		}
		8 -> {
			onChangeFlag8(fieldId)
		}
		9 -> {
			onChangeFlag9(fieldId)
		}
		10 -> {
			onChangeFlag10(fieldId)
		}
		11 -> {
			onChangeFlag11(fieldId)
		}
		12 -> {
			onChangeFlag12(fieldId)
		}
		13 -> {
			onChangeFlag13(fieldId)
		}
		// Id 14 is handled inline but keeps the same rule: it sets bit 0x4000, and only for
		// fieldId 0.
		14 -> {
			var result = false
			if (fieldId == 0) {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4000L
				}
				result = true
			}
			result
		}
		else -> {
			false
		}
	}
	/**
	 * Each onChangeFlagN ORs its bit under the lock, so a change from another thread is not lost
	 * between the read and the write of mDirtyFlags. Returning true tells the library to request a
	 * rebind.
	 */
	fun onChangeFlag0(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x1L
		}
		true
	} else {
		false
	}
	fun onChangeFlag1(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x2L
		}
		true
	} else {
		false
	}
	fun onChangeFlag2(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x4L
		}
		true
	} else {
		false
	}
	fun onChangeFlag3(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x8L
		}
		true
	} else {
		false
	}
	fun onChangeFlag4(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x10L
		}
		true
	} else {
		false
	}
	fun onChangeFlag5(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x20L
		}
		true
	} else {
		false
	}
	fun onChangeFlag6(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x40L
		}
		true
	} else {
		false
	}
	fun onChangeFlag7(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x80L
		}
		true
	} else {
		false
	}
	fun onChangeFlag8(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x100L
		}
		true
	} else {
		false
	}
	fun onChangeFlag9(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x200L
		}
		true
	} else {
		false
	}
	fun onChangeFlag10(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x400L
		}
		true
	} else {
		false
	}
	fun onChangeFlag11(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x800L
		}
		true
	} else {
		false
	}
	fun onChangeFlag12(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x1000L
		}
		true
	} else {
		false
	}
	fun onChangeFlag13(fieldId: Int): Boolean = if (fieldId == 0) {
		synchronized(this) {
			this.mDirtyFlags = this.mDirtyFlags or 0x2000L
		}
		true
	} else {
		false
	}
	/**
	 * Each case reads viewModel again and does nothing when it is null, so a click that arrives
	 * before a view model is set is dropped. Ids other than 1 to 3 are ignored.
	 */
	override fun onClick(sourceId: Int) {
		when(sourceId) {
			1 -> {
				val viewModel = this.viewModel
				if (viewModel != null) {
					viewModel.launch(block = toggleFavoriteCoroutine(viewModel))
				}
			}
			2 -> {
				val viewModel_1 = this.viewModel
				if (viewModel_1 != null) {
					viewModel_1.launch(block = checkAuthCoroutine(viewModel_1))
				}
			}
			3 -> {
				val viewModel_2 = this.viewModel
				if (viewModel_2 != null) {
					viewModel_2.eventHandler.setValue(viewModel_2.stationId)
				}
			}
		}
	}
	/**
	 * Takes the mask and zeroes it in one locked step. A change that arrives during the pass then
	 * sets a bit for the next pass instead of being wiped.
	 */
	public override fun executeBindings() {
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0L
		}
		// These defaults are what the views receive when viewModel or one of its observables is
		// null: null text, false for visibility and checked state, and 0 for the badge icon.
		var androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLoading3: Boolean = false
		var viewModelSecondaryTitleGet2: String? = null
		var viewModelSecondarySubtitleVisibleGet12: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySubtitleVisible13: Boolean = false
		var viewModelBadgeSubtitleGet6: String? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeIconRes7: Int = 0
		var viewModelBadgeTitleGet4: String? = null
		var viewModelBadgeDetailGet8: String? = null
		var viewModelTitleGet7: String? = null
		var androidxDatabindingViewDataBindingSafeUnboxViewModelChecked2: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible4: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisible5: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible1: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible9: Boolean = false
		var androidxDatabindingViewDataBindingSafeUnboxViewModelActionEnabled1: Boolean = false
		// viewModel is read once, so every block in this pass uses the same instance.
		val viewModel: BixiStationViewModel? = this.viewModel
		// 0x1FFFF covers all 17 bits, so any dirty bit enters the read phase. Each read block and
		// its write block share one mask, 0x18000 plus the field's bit. For example, if only
		// secondaryTitle changed, the mask is 0x1. Then 0x1 and 0x18001 is non-zero, so
		// secondaryTitle is reread and secondaryTitleView gets new text. 0x1 and 0x18040 is zero,
		// so the three views driven by iconVisible are left alone.
		if ((dirtyFlags and 0x1FFFFL) != 0L) {
			if (dirtyFlags and 0x18001L != 0L) {
				val viewModelSecondaryTitle = viewModel?.secondaryTitle
				// updateRegistration keeps a listener on the current observable under local id 0,
				// so a later change arrives as onFieldChange(0, ...). A null observable, as with
				// no view model, drops the old registration.
				updateRegistration(0, viewModelSecondaryTitle)
				if (viewModel != null) {
					viewModelSecondaryTitleGet2 = viewModelSecondaryTitle?.b as String?
				}
			}
			if (dirtyFlags and 0x18008L != 0L) {
				val viewModelSecondaryLoading = viewModel?.secondaryLoading
				updateRegistration(3, viewModelSecondaryLoading)
				if (viewModel != null) {
					// ObservableBoolean's getter returns a primitive, so the elvis default applies
					// only when the observable itself is null.
					androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLoading3 = viewModelSecondaryLoading?.b ?: false
				}
			}
			if ((dirtyFlags and 0x19000L) != 0L) {
				val viewModelBadgeDetail = viewModel?.badgeDetail
				updateRegistration(12, viewModelBadgeDetail)
				if (viewModel != null) {
					viewModelBadgeDetailGet8 = viewModelBadgeDetail?.b as String?
				}
			}
			if ((dirtyFlags and 0x1A000L) != 0L) {
				val viewModelTitle = viewModel?.title
				updateRegistration(13, viewModelTitle)
				if (viewModel != null) {
					viewModelTitleGet7 = viewModelTitle?.b as String?
				}
			}
			// This is the one field whose mask holds 0x4000. Its value feeds only the visibility
			// of secondarySubtitleView at the end of the pass.
			if ((dirtyFlags and 0x1C000L) != 0L) {
				val viewModelSecondarySubtitleVisible = viewModel?.secondarySubtitleVisible
				updateRegistration(14, viewModelSecondarySubtitleVisible)
				if (viewModel != null) {
					viewModelSecondarySubtitleVisibleGet12 = viewModelSecondarySubtitleVisible?.b ?: false
					androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySubtitleVisible13 = viewModelSecondarySubtitleVisibleGet12
				}
			}
			if (dirtyFlags and 0x18800L != 0L) {
				val viewModelBadgeIconRes = viewModel?.badgeIconRes
				updateRegistration(11, viewModelBadgeIconRes)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeIconRes7 = viewModelBadgeIconRes?.b ?: 0
				}
			}
			if (dirtyFlags and 0x18400L != 0L) {
				val viewModelBadgeSubtitle = viewModel?.badgeSubtitle
				updateRegistration(10, viewModelBadgeSubtitle)
				if (viewModel != null) {
					viewModelBadgeSubtitleGet6 = viewModelBadgeSubtitle?.b as String?
				}
			}
			if (dirtyFlags and 0x18002L != 0L) {
				val viewModelBadgeTitle = viewModel?.badgeTitle
				updateRegistration(1, viewModelBadgeTitle)
				if (viewModel != null) {
					viewModelBadgeTitleGet4 = viewModelBadgeTitle?.b as String?
				}
			}
			if (dirtyFlags and 0x18004L != 0L) {
				val viewModelChecked = viewModel?.checked
				updateRegistration(2, viewModelChecked)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelChecked2 = viewModelChecked?.b ?: false
				}
			}
			if (dirtyFlags and 0x18010L != 0L) {
				val viewModelStatusVisible = viewModel?.statusVisible
				updateRegistration(4, viewModelStatusVisible)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible4 = viewModelStatusVisible?.b ?: false
				}
			}
			if (dirtyFlags and 0x18020L != 0L) {
				val viewModelActionVisible = viewModel?.actionVisible
				updateRegistration(5, viewModelActionVisible)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisible5 = viewModelActionVisible?.b ?: false
				}
			}
			if (dirtyFlags and 0x18080L != 0L) {
				val viewModelSubtitleVisible = viewModel?.subtitleVisible
				updateRegistration(7, viewModelSubtitleVisible)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible = viewModelSubtitleVisible?.b ?: false
				}
			}
			if (dirtyFlags and 0x18040L != 0L) {
				val viewModelIconVisible = viewModel?.iconVisible
				updateRegistration(6, viewModelIconVisible)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible1 = viewModelIconVisible?.b ?: false
				}
			}
			if (dirtyFlags and 0x18100L != 0L) {
				val viewModelProgressVisible = viewModel?.progressVisible
				updateRegistration(8, viewModelProgressVisible)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible9 = viewModelProgressVisible?.b ?: false
				}
			}
			if (dirtyFlags and 0x18200L != 0L) {
				val viewModelActionEnabled = viewModel?.actionEnabled
				updateRegistration(9, viewModelActionEnabled)
				if (viewModel != null) {
					androidxDatabindingViewDataBindingSafeUnboxViewModelActionEnabled1 = viewModelActionEnabled?.b ?: false
				}
			}
		}
		// Only a full rebind attaches the listeners; field bits alone never reach this block.
		if (dirtyFlags and 0x10000L != 0L) {
			this.checkIcon.setOnClickListener(this.mOnClickCallback1)
			this.actionButton.setOnClickListener(this.mOnClickCallback2)
			this.secondarySubtitleView.setOnClickListener(this.mOnClickCallback3)
		}
		if (dirtyFlags and 0x18100L != 0L) {
			// progressVisible (bit 0x100) drives progressBar, while secondaryLoading (bit 0x8)
			// drives secondaryProgressBar separately below.
			BindingAdapters.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisible9)
		}
		if (dirtyFlags and 0x18004L != 0L) {
			this.checkIcon.checked = androidxDatabindingViewDataBindingSafeUnboxViewModelChecked2
		}
		if (dirtyFlags and 0x18008L != 0L) {
			BindingAdapters.setVisible(this.secondaryProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondaryLoading3)
		}
		// The iconVisible bit 0x40 drives three views, so one change updates iconView,
		// secondaryIconView and secondaryTitleView together.
		if (dirtyFlags and 0x18040L != 0L) {
			BindingAdapters.setVisible(this.iconView, androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible1)
		}
		if (dirtyFlags and 0x18040L != 0L) {
			BindingAdapters.setVisible(this.secondaryIconView, androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible1)
		}
		if (dirtyFlags and 0x18040L != 0L) {
			BindingAdapters.setVisible(this.secondaryTitleView, androidxDatabindingViewDataBindingSafeUnboxViewModelIconVisible1)
		}
		if (dirtyFlags and 0x1A000L != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet7)
		}
		if (dirtyFlags and 0x18010L != 0L) {
			BindingAdapters.setVisible(this.statusIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible4)
		}
		if (dirtyFlags and 0x18080L != 0L) {
			BindingAdapters.setVisible(this.subtitleView, androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisible)
		}
		if (dirtyFlags and 0x18200L != 0L) {
			this.actionButton.isEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelActionEnabled1
		}
		if (dirtyFlags and 0x18020L != 0L) {
			BindingAdapters.setVisible(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelActionVisible5)
		}
		if (dirtyFlags and 0x18001L != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitleView, viewModelSecondaryTitleGet2)
		}
		if (dirtyFlags and 0x1C000L != 0L) {
			BindingAdapters.setVisible(this.secondarySubtitleView, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySubtitleVisible13)
		}
		if (dirtyFlags and 0x18800L != 0L) {
			// When the view model or badgeIconRes is null, the adapter receives resource id 0.
			BindingAdapters.setImageSource(this.badgeIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelBadgeIconRes7, null, null, null)
		}
		if (dirtyFlags and 0x18002L != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTitleView, viewModelBadgeTitleGet4)
		}
		if (dirtyFlags and 0x18400L != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeSubtitleView, viewModelBadgeSubtitleGet6)
		}
		if (dirtyFlags and 0x19000L != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeDetailView, viewModelBadgeDetailGet8)
		}
	}
	companion object {
		/**
		 * Lists four views that mapBindings finds by R.id, each with its slot from 16 to 19. The
		 * constructor reads those slots as nullable ImageViews.
		 */
		@JvmField val sViewsWithIds: SparseIntArray?
		init {
			val viewsWithIds: SparseIntArray? = SparseIntArray()
			sViewsWithIds = viewsWithIds
			viewsWithIds?.put(R.id.vehicle_sharing_vehicle_available_icon_imageView, 16)
			viewsWithIds?.put(R.id.vehicle_sharing_anchor_icon_imageView, 17)
			viewsWithIds?.put(R.id.vehicle_sharing_update_icon_imageView, 18)
			viewsWithIds?.put(R.id.splitter_1_ImageView, 19)
		}
	}
}

/** The observable fields' value (get()) under the name the generated code reads. */
private val <T> androidx.databinding.ObservableField<T>.b: T? get() = get()
/**
 * For ObservableBoolean and ObservableInt, b is non-null, so a default in executeBindings stands
 * in only for a missing observable.
 */
private val androidx.databinding.ObservableBoolean.b: Boolean get() = get()
private val androidx.databinding.ObservableInt.b: Int get() = get()
