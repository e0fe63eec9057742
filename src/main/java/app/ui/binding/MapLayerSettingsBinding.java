/*
 * Drives nine layer switches from the MarkerFilterConfig held in a FilterViewModel's uiState
 * LiveData. setViewModel and invalidateAll set dirty bits and request a rebind, and a change in
 * the observed LiveData sets another bit through onFieldChange. executeBindings then re-registers
 * the LiveData, reads its current config and pushes every checked state, plus visibility for three
 * switches, in one pass. Values flow one way: nothing here writes a switch change back to the view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import app.bindings.BindingAdapters;
import app.viewmodel.FilterViewModel;
import app.viewmodel.MarkerFilterConfig;
import quebec.artm.chrono.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class MapLayerSettingsBinding extends SettingsSwitchesBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Untagged views get slots 10 and 11; slots 0 to 9 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_markers_switch_container, 10);
    sViewsWithIds.put(R.id.layout_overlay_bixi_switch, 11);
  }

  /**
   * Bits: 0x1 means uiState changed, 0x2 means the view model was replaced, and 0x4 means full
   * invalidation.
   */
  public long dirtyFlags;

  public MapLayerSettingsBinding(View root) {
    this(root, mapBindings(null, root, 12, null, sViewsWithIds));
  }

  // Receives the views collected once by mapBindings, indexed by their binding position.
  private MapLayerSettingsBinding(View root, Object[] bindings) {
    super(null, root, (SwitchCompat) bindings[8], (SwitchCompat) bindings[1], (SwitchCompat) bindings[9], (SwitchCompat) bindings[7], (SwitchCompat) bindings[2], (SwitchCompat) bindings[6], (SwitchCompat) bindings[4], (SwitchCompat) bindings[5], (SwitchCompat) bindings[3], (FrameLayout) bindings[11]);
    this.dirtyFlags = -1L;
    // Clears the binding tags that mapBindings read, now that the views are held in fields.
    this.toggle1.setTag(null);
    this.toggle2.setTag(null);
    this.toggle3.setTag(null);
    this.toggle4.setTag(null);
    this.toggle5.setTag(null);
    this.toggle6.setTag(null);
    this.toggle7.setTag(null);
    this.toggle8.setTag(null);
    this.toggle9.setTag(null);
    ((CircularRevealCardView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, which still falls inside the 0x7 mask that executeBindings tests.
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0)
        return true; 
    } 
    return false;
  }

  @Override
  public final void setViewModel(FilterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 makes executeBindings move the LiveData registration to the new model's uiState.
      this.dirtyFlags |= 0x2L;
    }
    // 56 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(56);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    LiveData filterViewModelUiState;
    switch (localFieldId) {
      case 0:
        filterViewModelUiState = (LiveData)object;
        // Only slot 0, the uiState LiveData, is registered. A change reported with fieldId 0 sets
        // 0x1 and returns true, so the library schedules a rebind.
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          } 
          return true;
        } 
        break;
    } 
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // All flags default to false, and the switches receive these values when there is no view
    // model or the LiveData holds no config.
    boolean isRalriVioEnabled = false, isREMEnabled = false, isMetroEnabled = false, isTrainEnabled = false, isBusEnabled = false, isBixiEnabled = false, isBixiVisible = false, isFlexEnabled = false, isFlexVisible = false, isMeltarioStationEnabled = false, isMeltarioStationVisible = false, isShuttleEnabled = false;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FilterViewModel viewModel = this.viewModel;
    if ((0x7L & dirtyFlags) != 0L) {
      MutableLiveData uiState;
      if (viewModel != null) {
        uiState = viewModel.getUiState();
      } else {
        uiState = null;
      }
      // Registering null releases any LiveData held in slot 0, so a previous view model no longer
      // triggers rebinds.
      updateLiveDataRegistration(0, uiState);
      MarkerFilterConfig uiConfig = null;
      if (uiState != null) {
        // Reads the current value once; later updates arrive through onFieldChange and start
        // another pass.
        uiConfig = (MarkerFilterConfig)uiState.getValue();
      }
      if (uiConfig != null) {
        isBusEnabled = uiConfig.isBusEnabled;
        isFlexEnabled = uiConfig.isFlexEnabled;
        isBixiVisible = uiConfig.isBixiVisible;
        isREMEnabled = uiConfig.isREMEnabled;
        isMeltarioStationEnabled = uiConfig.isMeltarioStationEnabled;
        isMeltarioStationVisible = uiConfig.isMeltarioStationVisible;
        isRalriVioEnabled = uiConfig.isRalriVioEnabled;
        isMetroEnabled = uiConfig.isMetroEnabled;
        isBixiEnabled = uiConfig.isBixiEnabled;
        isShuttleEnabled = uiConfig.isShuttleEnabled;
        isTrainEnabled = uiConfig.isTrainEnabled;
        isFlexVisible = uiConfig.isFlexVisible;
      } 
    } 
    // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so every switch is
    // rewritten even if the config is unchanged.
    if ((0x7L & dirtyFlags) != 0L) {
      // setChecked leaves a switch alone when it already has the requested state, so a pass with
      // unchanged values does not re-fire the switch's checked-change callbacks.
      CompoundButtonBindingAdapter.setChecked(this.toggle1, isBixiEnabled);
      // Bixi, Meltario station and flex are the only switches whose visibility is also driven from
      // the config.
      BindingAdapters.setVisible(this.toggle1, isBixiVisible);
      CompoundButtonBindingAdapter.setChecked(this.toggle2, isBusEnabled);
      CompoundButtonBindingAdapter.setChecked(this.toggle3, isMeltarioStationEnabled);
      BindingAdapters.setVisible(this.toggle3, isMeltarioStationVisible);
      CompoundButtonBindingAdapter.setChecked(this.toggle4, isFlexEnabled);
      BindingAdapters.setVisible(this.toggle4, isFlexVisible);
      CompoundButtonBindingAdapter.setChecked(this.toggle5, isMetroEnabled);
      CompoundButtonBindingAdapter.setChecked(this.toggle6, isREMEnabled);
      CompoundButtonBindingAdapter.setChecked(this.toggle7, isRalriVioEnabled);
      CompoundButtonBindingAdapter.setChecked(this.toggle8, isShuttleEnabled);
      CompoundButtonBindingAdapter.setChecked(this.toggle9, isTrainEnabled);
    } 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (56 == variableId) {
            setViewModel((FilterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
