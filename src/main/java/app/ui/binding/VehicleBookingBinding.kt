/*
 * Binds a booking screen's views to its view model. Four LiveData values and four
 * ObservableBoolean flags each own one bit of dirtyFlags, which is set through onFieldChange and
 * the markDirty helpers. executeBindings copies those bits, re-reads only the flagged sources and
 * pushes the values into text, visibility, enabled state and a countdown animation. Clicks on
 * valueView and actionButton reach onClick through the two callbacks; the second starts an unlock
 * request and flips model flags, which travel back along the same dirty-bit path to disable the
 * button and show progress.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.analytics.AnalyticsService as AnalyticsLogger
import app.bindings.BindingAdapters
import app.booking2.BookingDataModel
import app.booking2.StationUnlockLambda
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableBoolean
import app.booking.TabCalls as Launcher
import androidx.databinding.adapters.TextViewBindingAdapter
import quebec.artm.chrono.R

class VehicleBookingBinding private constructor(
  root: View,
  bindings: Array<out Any?>
) : ProgressStatusBinding(
  null,
  root,
  bindings[7] as ProgressBar,
  bindings[6] as AppCompatButton,
  bindings[3] as TextView,
  bindings[2] as TextView,
  bindings[4] as ProgressBar,
  bindings[5] as TextView,
  bindings[1] as TextView,
), ClickHandler {

  /**
   * Starts at -1 with all bits set, and init only calls requestRebind, so the first
   * executeBindings runs every branch, including listener setup under 0x200. The bits are 0x1
   * loading text, 0x2 booking info, 0x4 code visibility, 0x8 back enabled, 0x10 button enabled,
   * 0x20 remaining time, 0x40 progress visibility, 0x80 loading flag and 0x200 full rebind.
   */
  var dirtyFlags = -1L

  val container: ConstraintLayout

  /**
   * firstCallback is attached to valueView and secondCallback to actionButton; their second
   * arguments, 1 and 2, match the ids that onClick handles.
   */
  val firstCallback = ClickCallback(this, 1, 2)

  val secondCallback = ClickCallback(this, 2, 2)

  /**
   * Holds the running countdown so that a new remaining time cancels it before a fresh one starts;
   * without this, two animators would drive secondProgressBar at once.
   */
  private var countdownAnimator: ObjectAnimator? = null

  constructor(root: View) : this(
    root,
    ViewDataBinding.mapBindings(null, root, 12, null, SIDE_VIEW_ID_MAPPING)
  )

  init {
    (bindings[0] as ConstraintLayout).tag = null

    container = (bindings[8] as ConstraintLayout).apply {
      tag = null
    }
    progressBar.apply { tag = null }
    actionButton.apply { tag = null }
    titleView.apply { tag = null }
    subtitleView.apply { tag = null }
    secondProgressBar.apply { tag = null }
    labelView.apply { tag = null }
    valueView.apply { tag = null }

    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x200
    }
    requestRebind()
  }

  /**
   * fieldIndex matches the registration slots in executeBindings, and slot n maps to bit 1 shl n;
   * for example, slot 5 (remaining time) maps to 0x20. Only fieldId 0 sets the bit and returns
   * true.
   */
  public override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
    return when (fieldIndex) {
      0 -> {
        val liveData = field as MutableLiveData<*>?
        markDirty1(fieldId)
      }
      1 -> {
        val liveData = field as MutableLiveData<*>?
        markDirty2(fieldId)
      }
      2 -> {
        val flag = field as ObservableBoolean?
        markDirty4(fieldId)
      }
      3 -> {
        val flag = field as ObservableBoolean?
        markDirty8(fieldId)
      }
      4 -> {
        val flag = field as ObservableBoolean?
        markDirty10(fieldId)
      }
      5 -> {
        val liveData = field as MutableLiveData<*>?
        markDirty20(fieldId)
      }
      6 -> {
        val flag = field as ObservableBoolean?
        markDirty40(fieldId)
      }
      7-> {
        val liveData = field as MutableLiveData<*>?
        if (fieldId != 0) return false
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x80
        }
        true
      }
      else -> {
        false
      }
    }
  }

  fun markDirty1(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 1
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty2(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 2
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty4(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 4
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty8(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 8
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty10(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 16
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty20(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 32
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  fun markDirty40(index: Int): Boolean {
    when(index){
      0->{
        synchronized(this){
          dirtyFlags = dirtyFlags or 64
        }
        return true
      }
      else->{
        return false
      }
    }
  }

  /**
   * With no viewModel, clicks do nothing. Id 1 posts the current stationInfo into stationInfoLive
   * again so that its observers see it; id 2 does nothing when the station id is missing.
   */
  override fun onClick(id: Int) {
    val viewModel = viewModel ?: return
    when(id) {
      1 -> {
        viewModel.stationInfoLive.value = viewModel.stationInfo
      }
      2 -> {
        viewModel.stationInfo?.stationInfo?.stationId?.let { stationId ->
          viewModel.backEnabled.set(false)
          viewModel.progressVisible.set(true)
          // 3 marks the context and start arguments as defaults
          Launcher.launch(viewModel, null, null, StationUnlockLambda(viewModel, stationId), 3)
          (viewModel.analytics.analyticService as AnalyticsLogger).logEvent(
            AnalyticsEvent.BIXI_UNLOCK_REQUEST,
            AnalyticParameter(AnalyticParameterKey.STATION_CODE, stationId)
          )
        }
      }
    }
  }

  /**
   * Every mask includes 0x200, so invalidateAll refreshes every view. A single change such as
   * remaining time (0x20) matches only 0x320 and restarts just the countdown.
   */
  public override fun executeBindings() {
    val dirty: Long
    synchronized(this) {
      dirty = dirtyFlags
      dirtyFlags = 0
    }
    val viewModel = viewModel
    var loadingValue: String? = null
    var codeVisible = false
    var backEnabled = false
    var buttonEnabled = false
    var bookingModelName: String? = null
    var bookingModelTitle: String? = null
    var loadingFlag = false
    var remainingTimeValue = 0L
    var progressVisible = false

    if (dirty and 0x3ff != 0L) {
      if (dirty and 0x301 != 0L) {
        val loadingLiveData = viewModel?.loadingLive
        updateLiveDataRegistration(0, loadingLiveData)
        loadingValue = loadingLiveData?.value as String?
      }
      if (dirty and 0x302 != 0L) {
        val bookingInfoLiveData = viewModel?.bookingInfoLive
        updateLiveDataRegistration(1, bookingInfoLiveData)
        // With null booking info, both texts stay null.
        val bookingModel = bookingInfoLiveData?.value as BookingDataModel?
        if (bookingModel != null) {
          bookingModelName = bookingModel.name
          bookingModelTitle = bookingModel.code
        }
      }
      if (dirty and 0x304 != 0L) {
        val codeVisibleLiveData = viewModel?.codeVisible
        updateRegistration(2,codeVisibleLiveData)
        // Comparing with true turns a null flag or a missing viewModel into false.
        codeVisible = codeVisibleLiveData?.get() == true
      }
      if (dirty and 0x308 != 0L) {
        val backEnableLiveData = viewModel?.backEnabled
        updateRegistration(3, backEnableLiveData)
        backEnabled = backEnableLiveData?.get() == true
      }
      if (dirty and 0x310 != 0L) {
        val buttonEnableLiveData = viewModel?.buttonEnabled
        updateRegistration(4, buttonEnableLiveData)
        buttonEnabled = buttonEnableLiveData?.get() == true
      }
      if (dirty and 0x320 != 0L) {
        val remainingTimeLiveData = viewModel?.remainingTimeLive
        updateLiveDataRegistration(5, remainingTimeLiveData)
        remainingTimeValue = remainingTimeLiveData?.value as Long? ?: 0L
      }
      if (dirty and 0x340 != 0L) {
        val progressVisibleLiveData = viewModel?.progressVisible
        updateRegistration(6, progressVisibleLiveData)
        progressVisible = progressVisibleLiveData?.get() == true
      }
      if (dirty and 0x380 != 0L) {
        val loadingLiveData = viewModel?.isLoading
        updateLiveDataRegistration(7, loadingLiveData)
        // safeUnbox turns a null value into false.
        loadingFlag = ViewDataBinding.safeUnbox(loadingLiveData?.value as Boolean?)
      }
    }

    // container is visible only while buttonEnabled is true. actionButton takes its enabled state
    // from backEnabled but its visibility from isLoading.
    if (dirty and 0x310 != 0L) {
      BindingAdapters.setVisible(container, buttonEnabled)
    }
    if (dirty and 0x340 != 0L) {
      BindingAdapters.setVisible(progressBar, progressVisible)
    }
    if (dirty and 0x308 != 0L) {
      actionButton.setEnabled(backEnabled)
    }
    if (dirty and 0x200 != 0L) {
      actionButton.setOnClickListener(this.secondCallback)
      valueView.setOnClickListener(this.firstCallback)
    }
    if (dirty and 0x380 != 0L) {
      BindingAdapters.setVisible(actionButton, loadingFlag)
    }
    if (dirty and 0x302 != 0L) {
      // titleView shows the model's code and subtitleView shows its name.
      TextViewBindingAdapter.setText(titleView, bookingModelTitle)
      TextViewBindingAdapter.setText(subtitleView, bookingModelName)
    }
    if (dirty and 0x320 != 0L) {
      // Progress runs on a 0 to 1000 scale from full to empty, falling linearly over
      // remainingTimeValue milliseconds; for example, 30000 ms drops it by about 33 units per
      // second. A missing value gives 0, so the bar empties at once, and the value must not be
      // negative because ObjectAnimator rejects negative durations.
      secondProgressBar.setMax(1000)
      countdownAnimator?.cancel()
      countdownAnimator = ObjectAnimator.ofInt(secondProgressBar, "progress", 1000, 0)
        .apply {
          duration = remainingTimeValue
          interpolator = LinearInterpolator()
          start()
        }
    }
    if (dirty and 0x301 != 0L) {
      TextViewBindingAdapter.setText(labelView, loadingValue)
    }
    if (dirty and 0x304 != 0L) {
      BindingAdapters.setVisible(valueView, codeVisible)
    }
  }

  companion object {

    // Views with ids but without their own binding field, mapped to their binding index
    @JvmField
    val SIDE_VIEW_ID_MAPPING = SparseIntArray().apply {
      // Indices 9 to 11 follow the container at 8 and the view slots below it, and fit within the
      // 12 slots that mapBindings allocates.
      put(R.id.vehicle_sharing_booking_logo_agency_imageView, 9)
      put(R.id.vehicle_sharing_booking_code_title_textView, 10)
      put(R.id.vehicle_sharing_booking_first_loading_progressBar, 11)
    }
  }
}
