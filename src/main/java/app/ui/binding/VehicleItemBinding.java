/*
 * Binds a vehicle result card that wraps an included details-panel binding and handles taps on the
 * card. Dirty bits track the data model and the station booking model, and executeBindings hands
 * each to the included binding only when its bit or the full-rebind bit is set, then runs that
 * binding's pending work. A tap logs an analytics event and posts a navigation to the vehicle
 * detail, but only when both models and the booking's start and end times are present.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class VehicleItemBinding extends CardBaseBinding implements ClickHandler {
    /**
     * Room for the three slots of this layout, used to record the include below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    /**
     * Click callback with id 1, set on the card view during a full rebind.
     */
    public final ClickCallback mCallback119;
    public long mDirtyFlags;

    static {
        // the vehicle details panel is included at binding index 2
        String[] layoutNames = {"item_meltario_vehicle"};
        // The include sits inside the view at slot 1 and its binding fills slot 2 with the
        // item_meltario_vehicle layout.
        INCLUDES.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.item_meltario_vehicle});
    }

    public VehicleItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, INCLUDES, null));
    }

    private VehicleItemBinding(View root, Object[] bindings) {
        // Slot 1 is the card, slot 0 the root container, slot 2 the included details-panel
        // binding.
        super(null, root, (CardView) bindings[1], (ConstraintLayout) bindings[0], (DetailsPanelBinding) bindings[2]);
        // This -1 lasts only until invalidateAll() below replaces it with the full-rebind bit 0x8.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.container.setTag(null);
        androidx.databinding.ViewDataBinding header = this.headerBinding;
        if (header != null) {
            // Registers the included binding as a child so it follows this binding's lifecycle.
            setContainedBinding(header);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback119 = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes its own views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and only its field id 0 marks bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.meltario.station.StationBookingViewModel viewModelData = filterViewModel;
        app.eldeto.MeltarioStationVehicleItemDataModel viewModel = this.viewModel;
        // Bit 0x8 is set only by invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback119);
        }
        // 0xC is the data-model bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xCL) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // 0xA is the booking-model bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xAL) != 0) {
            this.headerBinding.setEventState(viewModelData);
        }
        // Flushes the included binding's pending changes in the same pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final void onClick(int sourceId) {
        app.meltario.station.StationBookingViewModel eventState = filterViewModel;
        app.eldeto.MeltarioStationVehicleItemDataModel viewModel = this.viewModel;
        // Without either model, or with a null start or end time, the tap does nothing.
        if ((eventState != null) && (viewModel != null)) {
            long viewModelCarId = viewModel.getCarId();
            Number startTime = eventState.getStartMillis();
            if (startTime != null) {
                long startValue = startTime.longValue();
                Number endTime = eventState.getEndMillis();
                if (endTime != null) {
                    long endValue = endTime.longValue();
                    analytics2.AnalyticsTracker helper = eventState.getAnalytics();
                    app.analytics.AnalyticsEvent event = app.analytics.AnalyticsEvent.MELTARIO_STATION_RESULT_DETAIL;
                    // The event is logged with an empty parameter array.
                    app.analytics.AnalyticParameter[] params = new app.analytics.AnalyticParameter[0];
                    helper.logEvent(event, params);
                    // The detail target carries the car id, the booking's start and end times in
                    // milliseconds, and its current geolocation.
                    eventState.getPlanningResult().setValue(new app.meltario.station.GoToVehicleDetail(viewModelCarId, startValue, endValue, eventState.getCurrentGeoLocation()));
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding accepts no variable ids through the generic setter.
        return false;
    }
}
