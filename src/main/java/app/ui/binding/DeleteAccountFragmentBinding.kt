/*
 * Drives the account-deletion reason form. Each reason checkbox mirrors one Boolean LiveData
 * inside the view model's reasonsState, the text input mirrors its details, and the state's
 * detailError and hasOptionError drive the error text and message visibility. Every LiveData is
 * registered under a local id from 0 to 7, and onFieldChange turns a change on id n into dirty bit
 * 1 shl n. executeBindings then re-reads only the sources whose bits are set and pushes their
 * values to the views. Listeners are attached only on a full rebind (bit 0x200), and the two
 * buttons go through onClick, which either validates the reasons and requests DELETE_ACCOUNT or
 * requests FINISH.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import account.delete.DeleteReasonDataModel
import app.bindings.BindingAdapters
import androidx.databinding.ViewDataBinding
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.login.LoginNavigation
import quebec.artm.chrono.ui.widgets.MainButton

class DeleteAccountFragmentBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : DeleteAccountFormBinding(null, root, bindings[3] as CheckBox, bindings[10] as AppCompatButton, bindings[9] as MainButton, bindings[7] as TextInputLayout, bindings[2] as CheckBox, bindings[4] as CheckBox, bindings[11] as TextView, bindings[6] as CheckBox, bindings[5] as CheckBox, bindings[1] as CheckBox), ClickHandler {
  /**
   * Maps 14 views with no included layouts. sViewsWithIds adds two views found by id, at indices
   * 12 and 13.
   */
  constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds))

  // 0x1..0x80: observed live data of the reasons state, 0x200: full rebind
  var mDirtyFlags: Long = -1
  override fun executeBindings() {
    val _dirtyFlags: Long
    synchronized(this) {
      _dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var hasOthers: Boolean = false
    var detailError: String? = null
    var detailErrorHasOptionError_capturedValue: Boolean = false
    var hasRequirements: Boolean = false
    var detailsText: String? = null
    var hasBug: Boolean = false
    var hasNavigation: Boolean = false
    var hasOtherApp: Boolean = false
    var hasTemporary: Boolean = false
    val viewModel = this.viewModel
    var viewModelReasonsStateValue: DeleteReasonDataModel? = null
    // 0x3ff covers every bit, so any change re-reads reasonsState. Each inner mask below includes
    // 0x2, so a new reasonsState value also re-registers every inner LiveData.
    if ((_dirtyFlags and 0x3ffL) != 0L) {
      val reasonsStateLive = viewModel?.reasonsState
      // Registering under id 1 sends changes of reasonsState to onChangeReasonsState through
      // onFieldChange.
      updateLiveDataRegistration(1, reasonsStateLive)
      viewModelReasonsStateValue = reasonsStateLive?.value
      // Each inner mask is its own bit plus 0x2 and 0x300. For example, 0x303 = requirements (0x1)
      // | reasonsState (0x2) | 0x300, so a change to bug alone (0x20) skips this block and leaves
      // secondOptionCheckBox alone.
      if ((_dirtyFlags and 0x303L) != 0L) {
        var requirements: LiveData<Boolean>? = null
        requirements = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.requirements else null
        this.updateLiveDataRegistration(0, requirements)
        // safeUnbox turns a missing state or an unset value into false, which leaves the box
        // unchecked.
        hasRequirements = ViewDataBinding.safeUnbox(requirements?.value)
      }
      if ((_dirtyFlags and 0x306L) != 0L) {
        val navigation = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.navigation else null
        this.updateLiveDataRegistration(2, navigation)
        hasNavigation = ViewDataBinding.safeUnbox(navigation?.value)
      }
      if ((_dirtyFlags and 0x30aL) != 0L) {
        val otherApp = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.otherApp else null
        this.updateLiveDataRegistration(3, otherApp)
        hasOtherApp = ViewDataBinding.safeUnbox(otherApp?.value)
      }
      if ((_dirtyFlags and 0x312L) != 0L) {
        val details = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.details else null
        this.updateLiveDataRegistration(4, details)
        // Unlike the Boolean sources, a null details value stays null and is passed on as null
        // text.
        if(details!=null)detailsText=details.value
      }
      if ((_dirtyFlags and 0x322L) != 0L) {
        val bug = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.bug else null
        this.updateLiveDataRegistration(5, bug)
        hasBug = ViewDataBinding.safeUnbox(bug?.value)
      }
      if ((_dirtyFlags and 0x342L) != 0L) {
        val others = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.others else null
        this.updateLiveDataRegistration(6, others)
        hasOthers = ViewDataBinding.safeUnbox(others?.value)
      }
      // detailError and hasOptionError are plain properties of the state value, not LiveData. They
      // refresh only when reasonsState emits a new value (0x2) or on a full rebind.
      if ((_dirtyFlags and 0x302L) != 0L && viewModelReasonsStateValue != null) {
        detailError = viewModelReasonsStateValue.detailError
        detailErrorHasOptionError_capturedValue = viewModelReasonsStateValue.hasOptionError
      }
      if ((_dirtyFlags and 0x382L) != 0L) {
        val temporary = if(viewModelReasonsStateValue!=null)viewModelReasonsStateValue!!.temporary else null
        this.updateLiveDataRegistration(7, temporary)
        hasTemporary = ViewDataBinding.safeUnbox(temporary?.value)
      }
    }
    // The checkbox names do not match the reasons they mirror, so go by the flag. termsCheckBox
    // follows bug, keepSession follows navigation, remember follows otherApp, first follows
    // others, second follows requirements and third follows temporary.
    if ((_dirtyFlags and 0x322L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, hasBug)
      BindingAdapters.setCheckBoxSelected(this.termsCheckBox, hasBug)
    }
    // Listeners and click callbacks are installed only on a full rebind, which the init block
    // triggers. Later partial rebinds leave them in place.
    if ((_dirtyFlags and 0x200L) != 0L) {
      CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, mOldPasswordListener)
      this.confirmButton.setOnClickListener(this.clickCallback1)
      this.submitButton.setOnClickListener(this.clickCallback2)
      CompoundButtonBindingAdapter.setListeners(this.keepSessionCheckBox, null, mOldPasswordTextListener)
      CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, mNewPasswordListener)
      CompoundButtonBindingAdapter.setListeners(this.firstOptionCheckBox, null, mNewPasswordTextListener)
      CompoundButtonBindingAdapter.setListeners(this.secondOptionCheckBox, null, mConfirmPasswordListener)
      CompoundButtonBindingAdapter.setListeners(this.thirdOptionCheckBox, null, mConfirmPasswordTextListener)
      TextViewBindingAdapter.setTextWatcher(this.reasonInput, null, null, null, mReasonListener)
    }
    if ((_dirtyFlags and 0x342L) != 0L) {
      // Checking others shows passwordLayout and toggles the keyboard on reasonInput, the field
      // that holds detailsText.
      BindingAdapters.setVisible(this.passwordLayout, hasOthers)
      CompoundButtonBindingAdapter.setChecked(this.firstOptionCheckBox, hasOthers)
      BindingAdapters.setCheckBoxSelected(this.firstOptionCheckBox, hasOthers)
      BindingAdapters.setKeyboardVisible(this.reasonInput, hasOthers)
    }
    if ((_dirtyFlags and 0x302L) != 0L) {
      this.passwordLayout.error=detailError
      BindingAdapters.setVisible(this.messageView, detailErrorHasOptionError_capturedValue)
    }
    if ((_dirtyFlags and 0x306L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.keepSessionCheckBox, hasNavigation)
      BindingAdapters.setCheckBoxSelected(this.keepSessionCheckBox, hasNavigation)
    }
    if ((_dirtyFlags and 0x30aL) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, hasOtherApp)
      BindingAdapters.setCheckBoxSelected(this.rememberCheckBox, hasOtherApp)
    }
    if ((_dirtyFlags and 0x303L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.secondOptionCheckBox, hasRequirements)
      BindingAdapters.setCheckBoxSelected(this.secondOptionCheckBox, hasRequirements)
    }
    if ((_dirtyFlags and 0x382L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.thirdOptionCheckBox, hasTemporary)
      BindingAdapters.setCheckBoxSelected(this.thirdOptionCheckBox, hasTemporary)
    }
    if ((_dirtyFlags and 0x312L) != 0L) {
      TextViewBindingAdapter.setText(this.reasonInput, detailsText)
    }
  }

  /**
   * Setting only 0x200 is enough, because every mask in executeBindings includes that bit.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean = false

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Local ids follow the registration ids in executeBindings. Only fieldId 0 marks a bit, and id n
   * sets bit 1 shl n; for example, id 7 (temporary) sets 0x80.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = when (localFieldId) {
      0 -> {
        onChangeRequirements(fieldId)
      }
      1 -> {
        onChangeReasonsState(fieldId)
      }
      2 -> {
        onChangeNavigation(fieldId)
      }
      3 -> {
        onChangeOtherApp(fieldId)
      }
      4 -> {
        onChangeDetails(fieldId)
      }
      5 -> {
        onChangeBug(fieldId)
      }
      6 -> {
        onChangeOthers(fieldId)
      }
      7 -> {
        var changed = false
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
            changed = true
          }
        }
        changed
      }
      else -> false
  }

  fun onChangeRequirements(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      true
    }
  }

  fun onChangeReasonsState(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      true
    }
  }

  fun onChangeNavigation(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      true
    }
  }

  fun onChangeOtherApp(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      true
    }
  }

  fun onChangeDetails(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      true
    }
  }

  fun onChangeBug(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      true
    }
  }

  fun onChangeOthers(
    flag: Int,
  ): Boolean = when {
    flag != 0 -> false
    else -> {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      true
    }
  }

  /**
   * Source ids match the second ClickCallback argument in the init block: 1 for clickCallback2 on
   * submitButton, 2 for clickCallback1 on confirmButton.
   */
  override fun onClick(sourceId: Int) {
    when (sourceId) {
    1 -> {
      // viewModel
      val viewModelReasonsStateValue = viewModel
      // (viewModel != null)
      if (viewModelReasonsStateValue != null) {
        viewModelReasonsStateValue.run { reasonsState.apply {
                    val delete: DeleteReasonDataModel? = this.value
                    // True when at least one of the six option values is true. A null state gives
                    // false.
                    val anyOption = delete?.run { temporary.value == true || navigation.value == true || otherApp.value == true || bug.value == true || requirements.value == true || others.value == true }
                            ?: false
                    // If others is unset (null), the result is false. If others is false, the
                    // result is true. If others is true, details must be non-empty; for example,
                    // others = true with details "" gives false, so only detailError is set.
                    val correctDetails = reasonsState.value?.run { others.value?.let { if (it) details.value.isNullOrEmpty().not() else true } } ?: false
                    if (anyOption && correctDetails) {
                        navigationEvent.value = LoginNavigation.DELETE_ACCOUNT
                    } else {
                        // Both checks can fail together. The second copy starts from the value the
                        // first assignment just stored, so hasOptionError is kept alongside
                        // detailError.
                        if (!anyOption) reasonsState.value = value?.copy(hasOptionError = true)
                        if (!correctDetails) reasonsState.value = value?.copy(detailError = getString(R.string.delete_reason_detail_error))
                    }
                } }
      }
    }
    2 -> {
      // viewModel
      val viewModelReasonsStateValue = viewModel
      // (viewModel != null)
      if (viewModelReasonsStateValue != null) {
        // Requests FINISH navigation without looking at the form.
        viewModelReasonsStateValue.run { navigationEvent.value = LoginNavigation.FINISH }
      }
    }
    else -> {}
    }
  }

  /**
   * Built with this binding and ids 0 to 3. They are attached to the checkboxes and the reason
   * input only in the 0x200 branch of executeBindings.
   */
  val mOldPasswordListener: CheckedChangeCallback = CheckedChangeCallback(this, 0)
  val mOldPasswordTextListener: ToggleFlagCallback = ToggleFlagCallback(this, 0)
  val mNewPasswordListener: CheckedChangeCallback = CheckedChangeCallback(this, 1)
  val mNewPasswordTextListener: ToggleFlagCallback = ToggleFlagCallback(this, 1)
  val mConfirmPasswordListener: CheckedChangeCallback = CheckedChangeCallback(this, 2)
  val mConfirmPasswordTextListener: ToggleFlagCallback = ToggleFlagCallback(this, 2)
  val mReasonListener: CheckedChangeCallback = CheckedChangeCallback(this, 3)
  @JvmField val reasonInput: TextInputEditText
  val clickCallback1: ClickCallback
  val clickCallback2: ClickCallback
  companion object {
    val sViewsWithIds: SparseIntArray?
    init {
      sViewsWithIds=SparseIntArray().apply {
          put(R.id.nestedScrollView, 12)
          put(R.id.fragment_delete_reason_title, 13)
      }
    }
  }
  /**
   * mapBindings has already found these views, so their layout tags are cleared, and the root is
   * tagged with this binding instead.
   */
  init{
    this.termsCheckBox.setTag(null)
    this.confirmButton.setTag(null)
    this.submitButton.setTag(null)
    this.passwordLayout.setTag(null)
    this.keepSessionCheckBox.setTag(null)
    this.rememberCheckBox.setTag(null)
    this.messageView.setTag(null)
    this.firstOptionCheckBox.setTag(null)
    this.secondOptionCheckBox.setTag(null)
    this.thirdOptionCheckBox.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.reasonInput = bindings[8] as TextInputEditText
    this.reasonInput.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    this.clickCallback1 = ClickCallback(this, 2, 2)
    this.clickCallback2 = ClickCallback(this, 1, 2)
    // Runs last, so the click callbacks and reasonInput already exist when the first rebind uses
    // them.
    invalidateAll()
  }
}
