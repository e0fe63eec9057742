/*
 * Binds one vehicle row to two objects. A MeltarioStationVehicleItemDataModel supplies the texts
 * and content descriptions, and a StationBookingViewModel supplies a loading LiveData and the
 * coroutine scope for actions. Each setter and the LiveData observer set their own dirty bit, and
 * executeBindings maps the bits to three separate update groups. A loading change therefore
 * touches only the button's enabled state, and an item change only rewrites the texts. Two click
 * callbacks, attached once, launch a coroutine in the booking view model with the item's car id:
 * one runs PlanTripCoroutine and the other StationAuthenticationLambda.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.meltario.station.PlanTripCoroutine;
import app.meltario.station.StationAuthenticationLambda;
import app.meltario.station.StationBookingViewModel;

import quebec.artm.chrono.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.eldeto.MeltarioStationVehicleItemDataModel;

public final class MeltarioVehicleItemBinding extends DetailsPanelBinding implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The untagged arrow image and divider get slots 7 and 8; slots 0 to 6 come from binding tags.
    sViewsWithIds.put(R.id.meltario_vehicle_item_right_arrow_imageView, 7);
    sViewsWithIds.put(R.id.meltario_vehicle_item_divider_view, 8);
  }

  public final ClickCallback plusListener;

  public final ClickCallback minusListener;

  /**
   * Bits: 0x1 means the loading LiveData changed, 0x2 means eventState was set, 0x4 means the item
   * model was set, and 0x8 means full invalidation.
   */
  public long dirtyFlags;

  public MeltarioVehicleItemBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewsWithIds));
  }

  // Receives the views collected once by mapBindings, indexed by their binding position.
  private MeltarioVehicleItemBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatButton) bindings[6], (TextView) bindings[4], (View) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
    this.dirtyFlags = -1L;
    // Clears the binding tags that mapBindings read, now that the views are held in fields.
    this.bindingListener.setTag(null);
    this.bindingTitleText.setTag(null);
    this.bindingValueText.setTag(null);
    this.bindingSubtitleText.setTag(null);
    this.bindingHintText.setTag(null);
    this.bindingErrorText.setTag(null);
    this.bindingRoot.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Ids 1 and 2 match onClick: 1 launches PlanTripCoroutine and 2 launches
    // StationAuthenticationLambda.
    this.plusListener = new ClickCallback(this, 1, 2);
    this.minusListener = new ClickCallback(this, 2, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x8 belongs to all three update masks (0xB, 0xC and 0x8), so the first pass binds
      // everything.
      this.dirtyFlags = 8;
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
  public final void setEventState(StationBookingViewModel eventState) {
    this.eventState = eventState;
    synchronized(this) {
      // 0x2 is part of 0xB, so a new eventState re-registers the loading LiveData and recomputes
      // the button's enabled state.
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    requestRebind();
  }

  @Override
  public final void setViewModel(MeltarioStationVehicleItemDataModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 is part of 0xC, so only the texts and content descriptions are rebuilt.
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(94);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    StationBookingViewModel eventState;
    MeltarioStationVehicleItemDataModel stationVehicleItemDataModel;
    switch (sourceId) {
      case 1:
        eventState = this.eventState;
        stationVehicleItemDataModel = this.viewModel;
        // Both objects are needed: the scope comes from eventState and the car id from the item. A
        // click while either is null is ignored.
        if (eventState != null && stationVehicleItemDataModel != null)
          BuildersKt.launch(eventState, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlanTripCoroutine(eventState, stationVehicleItemDataModel.getCarId()));
        break;
      case 2:
        eventState = this.eventState;
        stationVehicleItemDataModel = this.viewModel;
        if (eventState != null && stationVehicleItemDataModel != null)
          BuildersKt.launch(eventState, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationAuthenticationLambda(eventState, stationVehicleItemDataModel.getCarId()));
        break;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    MutableLiveData loadings;
    switch (localFieldId) {
      case 0:
        loadings = (MutableLiveData)object;
        // Only slot 0, the loading LiveData, is observed. fieldId 0 sets 0x1 and returns true so
        // that a rebind is requested.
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
    boolean actionsEnabled = false;
    java.lang.String address = null;
    java.lang.String index;
    java.lang.String addressContentDesc;
    java.lang.String name;
    java.lang.String indexContentDesc;
    java.lang.String displayedDistance;
    java.lang.String displayedDistanceContentDesc;
    java.lang.String stationName;
    java.lang.String stationNameContentDesc;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StationBookingViewModel eventState = this.eventState;
    // This local holds the whole item data model (this.viewModel), whose getters supply the texts
    // below.
    MeltarioStationVehicleItemDataModel carId = this.viewModel;
    if ((0xBL & dirtyFlags) != 0L) {
      MutableLiveData loadings;
      if (eventState != null) {
        loadings = eventState.getLoading();
      } else {
        loadings = null;
      }
      // Registering the current model's LiveData, or null, moves the observer slot off any
      // previous eventState.
      updateLiveDataRegistration(0, loadings);
      // Example: a loading value of true gives false, so the button is disabled. A value of false,
      // a null value or a null LiveData unboxes to false and gives true, so the button is enabled.
      actionsEnabled = safeUnbox(!safeUnbox(loadings != null ? (Boolean)loadings.getValue() : null));
    }
    // When this group is dirty but the item is null, every text and content description is set to
    // null.
    if ((0xCL & dirtyFlags) != 0L && carId != null) {
      addressContentDesc = carId.getAddressContentDescription();
      index = carId.getIndex();
      displayedDistance = carId.getDisplayedDistance();
      indexContentDesc = carId.getIndexContentDescription();
      name = carId.getName();
      displayedDistanceContentDesc = carId.getDisplayedDistanceContentDescription();
      stationName = carId.getStationName();
      stationNameContentDesc = carId.getStationNameContentDescription();
      address = carId.getAddress();
    } else {
      addressContentDesc = null;
      stationNameContentDesc = null;
      index = null;
      displayedDistance = null;
      indexContentDesc = null;
      name = null;
      displayedDistanceContentDesc = null;
      stationName = null;
    }
    if ((0xBL & dirtyFlags) != 0L)
      this.bindingListener.setEnabled(actionsEnabled); 
    // Listeners are set only on full invalidation: the callbacks are final and read eventState and
    // the item when clicked, so they need no rebinding when either one changes.
    if ((0x8L & dirtyFlags) != 0L) {
      // The button gets the id 2 callback, and the hint text view, which also shows the distance,
      // gets the id 1 callback.
      this.bindingListener.setOnClickListener(this.minusListener);
      this.bindingHintText.setOnClickListener(this.plusListener);
    } 
    if ((0xCL & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.bindingTitleText, address);
      TextViewBindingAdapter.setText(this.bindingValueText, index);
      TextViewBindingAdapter.setText(this.bindingSubtitleText, name);
      TextViewBindingAdapter.setText(this.bindingHintText, displayedDistance);
      TextViewBindingAdapter.setText(this.bindingErrorText, stationName);
      // setContentDescription needs API level 4; the subtitle text gets no description here.
      if (getBuildSdkInt() >= 4) {
        this.bindingTitleText.setContentDescription(addressContentDesc);
        this.bindingValueText.setContentDescription(indexContentDesc);
        this.bindingHintText.setContentDescription(displayedDistanceContentDesc);
        this.bindingErrorText.setContentDescription(stationNameContentDesc);
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 96 and 94 are the ids that setEventState and setViewModel notify with; any other id is
        // rejected.
        if (96 == variableId) {
            setEventState((StationBookingViewModel) variable);
        } else if (94 == variableId) {
            setViewModel((MeltarioStationVehicleItemDataModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
