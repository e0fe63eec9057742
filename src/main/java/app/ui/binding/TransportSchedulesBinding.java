/*
 * Binds the transport types screen to two view models: a FlexViewModel drives the included
 * flex-booking header through its bookingDetails LiveData, and a TransportTypesViewModel goes to
 * the included error and empty layouts. Each setter stores its model, marks its bit and requests a
 * rebind. executeBindings snapshots and clears the flags, re-registers bookingDetails on slot 2,
 * pushes models into the children chosen by mask and then runs all three children's bindings.
 * Because the children are contained, invalidateAll, hasPendingBindings and setLifecycleOwner pass
 * through to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import app.transporttypes.TransportTypesViewModel;
import evsatix.FlexViewModel;
import talrozo.EvsaTixDataModel;
import quebec.artm.chrono.R;

/**
 * Bits: 0x1 flex booking header, 0x2 error layout, 0x4 the booking's value (bookingDetails), 0x8
 * empty layout, 0x10 schedule view model set, 0x20 the location view model set, 0x40 full rebind.
 */
public final class TransportSchedulesBinding extends TransportBaseBinding {

  /**
   * Five slots: the root, three included layouts at indexes 1 to 3 and the list at 4.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  public TransportSchedulesBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    // Error layout at index 1, flex booking at 2 and empty schedule at 3; the constructor casts
    // them in that order.
    includedLayouts.setIncludes(0, new String[] { "layout_error_schedule_bd_loading", "layout_flex_booking",
            "layout_empty_schedule_bd_loading" }, new int[] { 1, 2, 3 }, new int[] { R.layout.layout_error_schedule_bd_loading,
            R.layout.layout_flex_booking,
            R.layout.layout_empty_schedule_bd_loading });
    viewIds.put(R.id.transport_types_list, 4);
  }

  // Resolves the layout's views and included layouts by binding index.
  private static Object[] mapBindings(View view) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, includedLayouts, viewIds);
  }

  private TransportSchedulesBinding(View view, Object[] objects) {
    super(null,
        view,
        ((HeaderCardBinding) objects[2]),
        ((ViewModelBinding) objects[3]),
        ((ErrorInfoBinding) objects[1]),
        ((RecyclerView) objects[4]));
    dirtyFlags = -1;
    // Registers each included binding as contained in this one.
    setContainedBinding(evsaTixBinding);
    if (emptyScheduleBinding != null) {
      setContainedBinding(emptyScheduleBinding);
    }
    if (errorScheduleBinding != null) {
      setContainedBinding(errorScheduleBinding);
    }
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
	public final boolean hasPendingBindings() {
    // Pending while any of this binding's own bits is set or any of the three children has work.
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
    }
    if (errorScheduleBinding.hasPendingBindings())
      return true;
    if (evsaTixBinding.hasPendingBindings())
      return true;
    if (emptyScheduleBinding.hasPendingBindings())
      return true;
    return false;
  }

  @Override
	public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40;
    }
    // Each child is invalidated too, so a full pass rebinds the whole screen.
    errorScheduleBinding.invalidateAll();
    evsaTixBinding.invalidateAll();
    emptyScheduleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int value) {
    switch (index) {

      // Slot order: 0 header, 1 error layout, 2 the booking's value, 3 empty layout.
      case 2 :

        // Slot 2 is bookingDetails; a field id 0 change sets 0x4.
        return onThirdChanged(value);
      case 3 :

        object = ((ViewModelBinding) object);
        // Bits 0x1, 0x2 and 0x8 fall in none of executeBindings' masks; they only keep
        // hasPendingBindings true until the next pass clears them.
        if (value == 0) {
          synchronized (this) {
            dirtyFlags |= 0x8;
          }
          return true;
        }
        return false;
      case 1 :

        object = ((ErrorInfoBinding) object);
        return onSecondChanged(value);
      case 0 :

        return onFirstChanged(value);
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // Each child gets the owner too, so its LiveData are observed on the same lifecycle.
    errorScheduleBinding.setLifecycleOwner(owner);
    evsaTixBinding.setLifecycleOwner(owner);
    emptyScheduleBinding.setLifecycleOwner(owner);
  }

  @Override
	public final void executeBindings() {
    var dirtyFlags = 0l;
    synchronized (this) {
      // Flags set by another thread during this pass stay for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EvsaTixDataModel modelStateShowFull = null;
    var scheduleViewModel = this.scheduleViewModel;
    var locationViewModel = this.locationViewModel;
    // 0x54 = 0x40 | 0x10 | 0x4: full rebind, a new schedule view model or a new booking value.
    if ((0x54l & dirtyFlags) != 0) {

      MutableLiveData<EvsaTixDataModel> value = ((scheduleViewModel != null) ? scheduleViewModel.getBookingDetails() : null);
      // Re-registered on each pass, so the observer follows the current schedule model, or is
      // dropped when that model is null.
      updateLiveDataRegistration(2, value);

      modelStateShowFull = ((value != null) ? value.getValue() : null);
    }

    if ((dirtyFlags & 0x54l) != 0) {
      evsaTixBinding.setSecondModel(modelStateShowFull);
    }
    // 0x50 means a full rebind or a new schedule model; the header's first model is not re-sent on
    // a booking change.
    if ((dirtyFlags & 0x50l) != 0) {
      evsaTixBinding.setFirstModel(scheduleViewModel);
    }
    // 0x60 means a full rebind or a new location model. After
    // setViewModel(TransportTypesViewModel) alone, the flags are 0x20: 0x54 and 0x50 both give 0,
    // so only this block runs.
    if ((dirtyFlags & 0x60l) != 0) {
      emptyScheduleBinding.setViewModel(locationViewModel);
      errorScheduleBinding.setViewModel(locationViewModel);
    }
    // All three children run their pending bindings on every pass, whatever the flags.
    executeBindingsOn(errorScheduleBinding);
    executeBindingsOn(evsaTixBinding);
    executeBindingsOn(emptyScheduleBinding);
  }

  /**
   * These three handlers set 0x2 for the error layout, 0x4 for the booking and 0x1 for the header,
   * each only for field id 0.
   */
  public final boolean onSecondChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  public final boolean onThirdChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  public final boolean onFirstChanged(int index) {
    if (index != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1;
    }
    return true;
  }

  @Override
  public final void setViewModel(FlexViewModel viewModel) {

    // Stores the model and marks 0x10, so the next pass re-reads the booking and re-sends both
    // header models.
    this.scheduleViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x10;
    }
    // Both setters announce id 39.
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public final void setViewModel(TransportTypesViewModel viewModel) {

    // Stores the model and marks 0x20, so the next pass hands it to the error and empty layouts.
    this.locationViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x20;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 39 goes only to the TransportTypesViewModel overload, so setViewModel(FlexViewModel)
        // cannot be reached through setVariable; other ids return false.
        if (39 == variableId) {
            setViewModel((TransportTypesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
