/*
 * Shows one stop's details read from the LiveData that StopInfoViewModel.getStopInfoLiveData
 * returns. These are the address, name, transport icon, a short name on a background tinted from a
 * hex color, and the bike space, parking space, charging station and commuter space texts. The
 * constructor maps the views, clears their tags and calls invalidateAll, which schedules
 * executeBindings. Each pass reads the LiveData's current value and rewrites all eight views at
 * once. A later LiveData change reaches onFieldChange, marks bit 1 and triggers the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.bindings.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;
import stopinfo.StopInfoDataModel;
import stopinfo.StopInfoViewModel;

public final class StopInfoBinding extends StopInfoBindingBase {
    /**
     * Maps view ids to slots 9 to 16 so that mapBindings can place those views by id.
     */
    public static final SparseIntArray viewIdsByIndex = new SparseIntArray();
    /**
     * Bit 1 marks a LiveData change and bit 4 a full rebind; mask 7 in executeBindings also
     * accepts bit 2.
     */
    public long dirtyFlags;

    static {
        viewIdsByIndex.put(R.id.stop_info_bike_rack_number_info_textView, 9);
        viewIdsByIndex.put(R.id.stop_info_parking_number_info_textView, 10);
        viewIdsByIndex.put(R.id.stop_info_sharing_number_info_textView, 11);
        viewIdsByIndex.put(R.id.stop_info_electric_car_number_info_textView, 12);
        viewIdsByIndex.put(R.id.stop_info_parking_imageView, 13);
        viewIdsByIndex.put(R.id.stop_info_bike_rack_imageView, 14);
        viewIdsByIndex.put(R.id.stop_info_sharing_imageView, 15);
        viewIdsByIndex.put(R.id.stop_info_electric_car_imageView, 16);
    }

    public StopInfoBinding(View view) {
        // Uses 17 slots: slot 0 is the root ConstraintLayout, slots 1 to 8 go to the superclass,
        // and slots 9 to 16 come from the id map.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewIdsByIndex));
    }

    private StopInfoBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[1], (ImageView) bindings[7]);
        // Every bit is set first. invalidateAll at the end of the constructor replaces this with
        // 4, which is inside mask 7, so the first pass fills every view.
        dirtyFlags = -1L;
        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // captured.
        this.addressText.setTag(null);
        this.bikeSpaceText.setTag(null);
        this.chargingStationText.setTag(null);
        this.parkingSpaceText.setTag(null);
        this.commuterSpaceText.setTag(null);
        this.shortNameText.setTag(null);
        this.nameText.setTag(null);
        this.transportIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving mid-pass schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StopInfoViewModel viewModel = this.viewModel;
        int transportIconModel = 0;
        StopInfoDataModel viewModelStopInfoLiveData = null;
        String viewModelStopInfoLiveDataAddress = null;
        String viewModelStopInfoLiveDataBikeSpaceNum = null;
        String viewModelStopInfoLiveDataChargingStationNum = null;
        String viewModelStopInfoLiveDataParkingSpaceNum = null;
        String viewModelStopInfoLiveDataCommuterSpaceNum = null;
        String viewModelStopInfoLiveDataShortName = null;
        String viewModelStopInfoLiveDataColor = null;
        String viewModelStopInfoLiveDataName = null;

        // Mask 7 covers every bit this class uses, so any pending change rereads the LiveData and
        // rewrites every view.
        if ((dirtyFlags & 7) != 0) {

            LiveData<StopInfoDataModel> liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getStopInfoLiveData();
            }
            // Registers the LiveData at index 0 so that its changes reach onFieldChange; a null
            // LiveData drops the old registration. Updates arrive only while the binding has a
            // LifecycleOwner set.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                viewModelStopInfoLiveData = (StopInfoDataModel) liveData.getValue();
            }

            // With no view model, no LiveData or no value, every text is set to null and the icon
            // value stays 0.
            if (viewModelStopInfoLiveData != null) {
                viewModelStopInfoLiveDataAddress = viewModelStopInfoLiveData.getAddress();
                viewModelStopInfoLiveDataBikeSpaceNum = viewModelStopInfoLiveData.getBikeSpaceNum();
                viewModelStopInfoLiveDataChargingStationNum = viewModelStopInfoLiveData.getChargingStationNum();
                viewModelStopInfoLiveDataParkingSpaceNum = viewModelStopInfoLiveData.getParkingSpaceNum();
                viewModelStopInfoLiveDataCommuterSpaceNum = viewModelStopInfoLiveData.getCommuterSpaceNum();
                viewModelStopInfoLiveDataShortName = viewModelStopInfoLiveData.getShortName();
                viewModelStopInfoLiveDataColor = viewModelStopInfoLiveData.getColor();
                viewModelStopInfoLiveDataName = viewModelStopInfoLiveData.getName();
                transportIconModel = viewModelStopInfoLiveData.getTransportIcon();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelStopInfoLiveDataAddress);
            TextViewBindingAdapter.setText(this.bikeSpaceText, viewModelStopInfoLiveDataBikeSpaceNum);
            TextViewBindingAdapter.setText(this.chargingStationText, viewModelStopInfoLiveDataChargingStationNum);
            TextViewBindingAdapter.setText(this.parkingSpaceText, viewModelStopInfoLiveDataParkingSpaceNum);
            TextViewBindingAdapter.setText(this.commuterSpaceText, viewModelStopInfoLiveDataCommuterSpaceNum);
            TextViewBindingAdapter.setText(this.shortNameText, viewModelStopInfoLiveDataShortName);

            // The color string does not go into any text; setBackgroundTintHex applies it to the
            // short-name view.
            BindingAdapters.setBackgroundTintHex(this.shortNameText, viewModelStopInfoLiveDataColor);
            TextViewBindingAdapter.setText(this.nameText, viewModelStopInfoLiveDataName);
            BindingAdapters.setImageSource(this.transportIconView, transportIconModel, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards the other bits without loss, because mask 7 makes the next pass
            // rewrite every view anyway.
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0, the stop-info LiveData, is registered. A LiveData change arrives with
        // fieldId 0, which sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted through setVariable; every id returns false.
        return false;
    }
}
