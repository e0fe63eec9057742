/*
 * Binds a stop detail screen to a PositionsViewModel. The selected line's route fills the header
 * texts, the caption visibility and the footer color, and the loading state sets the tab layout's
 * visibility. The route ObservableField (slot 0) raises bit 0x1 and the ObservableInt (slot 1)
 * raises 0x2 through onFieldChange, while invalidateAll sets 0x8. executeBindings clears the flags
 * under the lock and updates only the views tied to the set bits. Bit 0x4 is part of both masks
 * but is never raised in this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import app.bindings.BindingAdapters;
import app.schedule2.RouteInfo;
import app.positions.PositionsViewModel;

import quebec.artm.chrono.R;

public final class StopDetailBinding extends TabsBinding {
    /**
     * Slots 6 to 9 of the 10 are located by layout id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.header, 6);
        sViewsWithIds.put(R.id.transport_type_imageView, 7);
        sViewsWithIds.put(R.id.disruptionButton, 8);
        sViewsWithIds.put(R.id.stop_list, 9);
    }

    public StopDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private StopDetailBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[3], (ImageView) bindings[8], (TabLayout) bindings[5],
                (TextView) bindings[2], (TextView) bindings[4], (RecyclerView) bindings[9], (TextView) bindings[1],
                (ImageView) bindings[7]);
        // The label carries no bindings; it is only checked for its type.
        final ConstraintLayout header = (ConstraintLayout) bindings[6];
        subtitle.setTag(null);
        tabLayout.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        header.setTag(null);
        description.setTag(null);
        footer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only 0x8, which selects every section of executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so both sections use the same view model.
        final PositionsViewModel selectedLine = viewModel;
        String lineDisplayName;
        int visibility;
        String textColor;
        boolean captionVisible;
        String subtitleText;
        String shortName;
        // 0xF covers bits 0x1 to 0x8. The masks below are 0xD for the route and 0xE for the
        // loading state, each including 0x4 and 0x8.
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            resolveRoute:
            {
                if ((mDirtyFlags & 0xDL) != 0x0L) {
                    ObservableField route;
                    if (selectedLine != null) {
                        route = selectedLine.getSelectedLine();
                    } else {
                        route = null;
                    }
                    // Registers slot 0 so a set on the selected line calls onFieldChange(0, ...);
                    // passing null drops the earlier registration.
                    updateRegistration(0, route);
                    RouteInfo routeInfo;
                    if (route != null) {
                        routeInfo = (RouteInfo) route.get();
                    } else {
                        routeInfo = null;
                    }
                    if (routeInfo != null) {
                        subtitleText = routeInfo.getAltName();
                        final String captionText = routeInfo.getUrl();
                        // The caption shows only for a URL with at least one character; a null or
                        // zero-length URL hides it.
                        captionVisible = !(captionText == null || captionText.length() == 0);
                        textColor = routeInfo.getTextColor();
                        shortName = routeInfo.getShortName();
                        lineDisplayName = routeInfo.getLongName();
                        // Skips the null defaults below. Without the bits or without a route,
                        // every route text becomes null and the caption is hidden.
                        break resolveRoute;
                    }
                }
                lineDisplayName = null;
                textColor = null;
                shortName = null;
                subtitleText = null;
                captionVisible = false;
            }
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                ObservableInt tabsVisibility;
                if (selectedLine != null) {
                    tabsVisibility = selectedLine.getLoadingState();
                } else {
                    tabsVisibility = null;
                }
                updateRegistration(1, tabsVisibility);
                // The int is used directly as a View visibility constant; with no view model it is
                // 0, which is View.VISIBLE.
                visibility = safeUnbox(tabsVisibility != null ? tabsVisibility.get() : 0);
            } else {
                visibility = 0;
            }
        } else {
            textColor = null;
            lineDisplayName = null;
            captionVisible = false;
            visibility = 0;
            shortName = null;
            subtitleText = null;
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(subtitle, subtitleText);
            TextViewBindingAdapter.setText(header, lineDisplayName);
            BindingAdapters.setVisible(description, captionVisible);
            TextViewBindingAdapter.setText(footer, shortName);
            BindingAdapters.setTextColorFromName(footer, textColor);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            this.tabLayout.setVisibility(visibility);
        }
        // The full-screen height reads no observed value, so it is set only on a full pass.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setFullScreenHeight(mboundView0, true, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone selects every section.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 raises 0x1 and slot 1 raises 0x2. Only field id 0 counts, and a true result makes the
     * base class request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            final ObservableField observableValue = (ObservableField) object;
            return onChangeStatusField(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        final ObservableInt observableInt = (ObservableInt) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onChangeStatusField(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Accepts no variable id; executeBindings reads the inherited viewModel field instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
