/*
 * Binds the planner summary screen by resolving a ten-slot view array from root, with the
 * planner_options_buttons layout included as a nested binding, and passing the slots its parent
 * stores. On a full invalidation it gives the root layout full-screen height, then runs the nested
 * binding's own pass. Rebind state is shared with that nested binding: invalidateAll and
 * hasPendingBindings both reach into locationContainer, and a change it reports sets this
 * binding's bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import com.google.android.material.chip.ChipGroup;
import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class PlannerSummaryBinding extends PlannerSummaryBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIndexMap;
    static {
        IncludedLayouts includes = new IncludedLayouts(10);
        // planner_options_buttons is included as view 2 inside view 1
        includes.setIncludes(1, new String[] {"planner_options_buttons"}, new int[] {2}, new int[] {R.layout.planner_options_buttons});
        sIncludes = includes;
        // Each id maps to the slot its view lands in; slots 0 to 2 are taken by the root and the
        // include instead.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.planner_transport_filter, 3);
        viewIndexMap.put(R.id.transport_chip, 4);
        viewIndexMap.put(R.id.bike_chip, 5);
        viewIndexMap.put(R.id.divider, 6);
        viewIndexMap.put(R.id.planner_summary_result_recycler_view, 7);
        viewIndexMap.put(R.id.planner_summary_result_empty_view, 8);
        viewIndexMap.put(R.id.planner_progress, 9);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PlannerSummaryBinding(View root) {
        // Ten slots fit the highest index, 9, plus slot 0 for the root.
        this(root, ViewDataBinding.mapBindings(null, root, 10, sIncludes, viewIndexMap));
    }

    // bindings holds the views of root, indexed as in viewIndexMap and sIncludes
    private PlannerSummaryBinding(View root, Object[] bindings) {
        // The parent receives slot 6 (divider), 1 (options layout), 2 (nested binding), 9
        // (progress), 8 (empty view), 7 (list) and 3 (chip group), in that order.
        super(null, root, (View) bindings[6], (ConstraintLayout) bindings[1],
                (PlannerFilterBaseBinding) bindings[2], (FrameLayout) bindings[9], (TextView) bindings[8],
                (RecyclerView) bindings[7], (ChipGroup) bindings[3]);
        optionsContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the nested binding as contained ties its rebinds to this binding; the null
        // check skips this when slot 2 is empty.
        ViewDataBinding locationContainer = this.locationContainer;
        if (locationContainer != null) {
            setContainedBinding(locationContainer);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this method sets bit 2, so setFullScreenHeight runs only after a full
                // invalidation.
                mDirtyFlags = 2;
        }
        // The nested binding is invalidated too, so a full rebind also covers its views.
        locationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings runs
        // its pass.
        if (locationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationContainer((PlannerFilterBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationContainer(PlannerFilterBaseBinding LocationContainer, int fieldId) {
        // Field id 0 means the whole nested binding changed; setting bit 1 and returning true asks
        // for a rebind of this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setFullScreenHeight(this.mboundView0, true, null);
        }
        // The nested binding's pass runs on every execute, after this binding's own view,
        // whichever bits were set.
        executeBindingsOn(locationContainer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so generic variable calls change nothing here.
        return false;
    }
}
