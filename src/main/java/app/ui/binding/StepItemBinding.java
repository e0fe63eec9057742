/*
 * Maps one step row into nineteen view slots and passes six of them to its parent: the milestone
 * info container, the path frame, the path line and three accessibility views. It has no variables
 * or observed fields. invalidateAll marks pending work and requests a rebind, and each pass just
 * clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class StepItemBinding extends LegendBindingBase  {

    public static final SparseIntArray viewIndexMap;
    static {
        // Ids map to slots 1 to 18, and slot 0 is left for the root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.step_accessibility, 1);
        viewIndexMap.put(R.id.tv_time, 2);
        viewIndexMap.put(R.id.iv_transport_mode, 3);
        viewIndexMap.put(R.id.iv_milestone_indicator, 4);
        viewIndexMap.put(R.id.container_path, 5);
        viewIndexMap.put(R.id.path_line, 6);
        viewIndexMap.put(R.id.path_dots, 7);
        viewIndexMap.put(R.id.tv_milestone_location, 8);
        viewIndexMap.put(R.id.iv_alert, 9);
        viewIndexMap.put(R.id.container_milestone_info, 10);
        viewIndexMap.put(R.id.container_milestone_bicycle_walk, 11);
        viewIndexMap.put(R.id.tv_milestone_action_title, 12);
        viewIndexMap.put(R.id.tv_milestone_action_detail, 13);
        viewIndexMap.put(R.id.container_milestone_transport, 14);
        viewIndexMap.put(R.id.tv_milestone_transport_direction, 15);
        viewIndexMap.put(R.id.tv_milestone_estimation, 16);
        viewIndexMap.put(R.id.get_off_stop_accessibility, 17);
        viewIndexMap.put(R.id.iv_alert_accessibility, 18);
    }

    public StepItemBinding(View root) {
        // Nineteen slots hold the root plus the eighteen mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, viewIndexMap));
    }

    // bindings holds the views of root, indexed as in viewIndexMap
    private StepItemBinding(View root, Object[] bindings) {
        // The parent receives slot 10 (milestone info), 5 (path container), 17 and 18 (the two
        // accessibility views for getting off and for alerts), 6 (path line) and 1 (step
        // accessibility).
        super(null, root, (ConstraintLayout) bindings[10], (FrameLayout) bindings[5],
                (View) bindings[17], (View) bindings[18], (View) bindings[6], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, which the next executeBindings clears.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing else sets the flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
