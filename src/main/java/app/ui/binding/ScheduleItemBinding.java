/*
 * Binds a trip info view model's alerts text and selected route to a schedule header. Alerts are
 * observed on slot 0 and the selected stop on slot 1; their changes reach onFieldChange, which ORs
 * 0x1 or 0x2 into dirtyFlags, and executeBindings then reads only the LiveData its bits cover.
 * Alerts fill titleView and hide it when empty, while the route's long name, short name and color
 * fill subtitleView and footerView. A full refresh also applies the root layout's full-screen
 * height.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import app.schedule2.RouteInfo;
import app.transit.TripInfoViewModel;

import quebec.artm.chrono.R;

/**
 * Binds TripInfoViewModel alerts and the selected route to a schedule header. Dirty bits: 0x1
 * means alerts changed, 0x2 means the selected stop changed, and 0x8 is the full refresh set by
 * invalidateAll(). Bit 0x4 is part of both masks in f().
 */
public final class ScheduleItemBinding extends ContentListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Slots 4 to 7 are found by id; slots 1 to 3 are the tagged text views and slot 0 the root
        // layout.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.transport_type_imageView, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.schedule_list, 7);
    }

    public ScheduleItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ScheduleItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[3], (View) bindings[6], (TextView) bindings[2],
                (RecyclerView) bindings[7], (TextView) bindings[1], (ImageView) bindings[5]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial all-bits value with 0x8 and queues the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TripInfoViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE; it becomes GONE only when alerts are read and found empty.
        int alertsVisibility = 0;
        String alerts;
        String longName;
        String color;
        String shortName;
        // Example: only the route changes, so flags are 0x2; 0x2 & 0xd is zero and alerts are not
        // read, while 0x2 & 0xe is non-zero and the route views update.
        if ((dirtyFlags & 0xfL) != 0L) {
            long alertsFlags = dirtyFlags & 0xdL;
            if (alertsFlags != 0L) {
                androidx.lifecycle.MutableLiveData alertsData;
                if (viewModel != null) {
                    alertsData = viewModel.getAlertsLive();
                } else {
                    alertsData = null;
                }
                // Registering on each pass keeps slot 0 on the current view model's alerts
                // LiveData; a null argument removes the old observer.
                updateLiveDataRegistration(0, alertsData);
                if (alertsData != null) {
                    alerts = (String) alertsData.getValue();
                } else {
                    alerts = null;
                }
                // TextUtils.isEmpty is true for null and for a zero-length string, so an unset
                // value or a missing view model hides the alerts text.
                boolean alertsEmpty = TextUtils.isEmpty(alerts);
                if (alertsFlags != 0L) {
                    dirtyFlags |= alertsEmpty ? 0x20L : 0x10L;
                }
                if (alertsEmpty) {
                    alertsVisibility = View.GONE;
                }
            } else {
                alerts = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.MutableLiveData selectedStopData;
                if (viewModel != null) {
                    selectedStopData = viewModel.getSelectedStop();
                } else {
                    selectedStopData = null;
                }
                updateLiveDataRegistration(1, selectedStopData);
                RouteInfo selectedStop;
                if (selectedStopData != null) {
                    selectedStop = (RouteInfo) selectedStopData.getValue();
                } else {
                    selectedStop = null;
                }
                // Without a route value all three route texts become null, which clears the
                // subtitle and footer text.
                if (selectedStop != null) {
                    longName = selectedStop.getLongName();
                    color = selectedStop.getColor();
                    shortName = selectedStop.getShortName();
                } else {
                    shortName = null;
                    longName = null;
                    color = null;
                }
            } else {
                shortName = null;
                longName = null;
                color = null;
            }
        } else {
            shortName = null;
            longName = null;
            alerts = null;
            color = null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, alerts);
            // Text and visibility are set together, so non-empty alerts make the view visible
            // again after an empty value hid it.
            this.titleView.setVisibility(alertsVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs only when bit 0x8 is set, that is, after invalidateAll().
            BindingAdapters.setFullScreenHeight(this.rootLayout, true, null);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, longName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, shortName);
            // The footer's text color comes from the route's color name; a null name is passed
            // through unchanged.
            BindingAdapters.setTextColorFromName(this.footerView, color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the selected stop and slot 0 the alerts, matching the
        // updateLiveDataRegistration indexes; field id 0 is the whole-value change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onChangeViewModelAlerts(fieldId);
    }

    public final boolean onChangeViewModelAlerts(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Only 0x1 is set, which lies in the 0xd mask but not in 0xe, so an alerts change
                // leaves the route views untouched.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; viewModel is set through the inherited field.
        return false;
    }
}
