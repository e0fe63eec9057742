/*
 * Binds a screen made of an included flex-booking header and a recycler list to a FlexViewModel.
 * setViewModel stores the model, marks 0x4 and requests a rebind. executeBindings then registers
 * the model's bookingDetails LiveData on slot 1 and pushes the booking value and the model into
 * the header, then runs the header's own bindings. Because the header is a contained binding,
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach it as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;
import evsatix.FlexViewModel;
import talrozo.EvsaTixDataModel;
import quebec.artm.chrono.R;

/**
 * Bits: 0x1 header binding, 0x2 the booking's value (bookingDetails), 0x4 view model set, 0x8 full
 * rebind.
 */
public final class EvsaTixListBinding extends RecyclerScreenBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  public EvsaTixListBinding(View view) {
    this(view, mapBindings(view));
  }

  static {
    // The binding_0_header layout fills slot 1 of the three-slot array. The count 3 must match the one in
    // mapBindings.
    includedLayouts.setIncludes(0, new String[] { "layout_flex_booking" }, new int[] { 1 }, new int[] { R.layout.layout_flex_booking });
    // Gives the recycler list binding index 2.
    viewIds.put(R.id.nearBy_types_list, 2);
  }

  // Resolves the layout's views and included layouts by binding index.
  private static Object[] mapBindings(View view) {
    return androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, includedLayouts, viewIds);
  }

  private EvsaTixListBinding(View view, Object[] objects) {
    super(null,
        view,
        ((HeaderCardBinding) objects[1]),
        ((RecyclerView) objects[2]));
    dirtyFlags = -1;
    // Registers the included header as contained in this binding.
    setContainedBinding(header);
    ((ConstraintLayout) objects[0]).setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
	public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
    }
    // Also pending when only the header has work left.
    return header.hasPendingBindings();
  }

  @Override
	public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8;
    }
    // The header is invalidated too, so a full pass rebinds both.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int index, Object object, int value) {
    switch (index) {

      // Slot 1 is bookingDetails; only field id 0 marks it dirty with 0x2.
      case 1 :

        if (value == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2;
          }
          return true;
        }
        return false;
      case 0 :

        return onHeaderChanged(value);
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    // The header gets the owner too, so its LiveData are observed on the same lifecycle.
    header.setLifecycleOwner(owner);
  }

  @Override
	public final void executeBindings() {
    long dirtyFlags = 0;
    EvsaTixDataModel headerSecondModel = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FlexViewModel headerFirstModel = mViewModel;
    // 0xE = 0x8 | 0x4 | 0x2. 0x1 lies outside both masks here, so a header change only keeps
    // hasPendingBindings() true.
    if ((dirtyFlags & 0xEl) != 0) {

      MutableLiveData<EvsaTixDataModel> value = ((headerFirstModel != null) ? headerFirstModel.getBookingDetails() : null);
      // Re-registering on each pass follows the current view model's bookingDetails, or drops it
      // when the model is null; a null LiveData yields a null booking.
      updateLiveDataRegistration(1, value);

      headerSecondModel = ((value != null) ? value.getValue() : null);
    }

    if ((dirtyFlags & 0xEl) != 0) {
      header.setSecondModel(headerSecondModel);
    }
    // The first model is re-sent only on 0x8 or 0x4, not on a booking change.
    if ((dirtyFlags & 0xCl) != 0) {
      header.setFirstModel(headerFirstModel);
    }

    // Runs the header's bindings right away, after both models have been pushed into it.
    executeBindingsOn(header);
  }

  public final boolean onHeaderChanged(int index) {
    if (index == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(FlexViewModel viewModel) {
    // A new model sets 0x4, so the next pass re-reads the booking and sends both the booking and
    // the model to the header.
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4;
    }
    // Announces the change under id 39, the same id that setVariable accepts.
    notifyPropertyChanged(39);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 39 is accepted; other ids return false.
        if (39 == variableId) {
            setViewModel((FlexViewModel) variable);
            return true;
        }
        return false;
    }
}
