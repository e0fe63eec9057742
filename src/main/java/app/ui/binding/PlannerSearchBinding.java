/*
 * Binding for a planner search bar that finds its buttons, divider and root and passes them to
 * ButtonBarBinding. It binds no variables and observes no fields, so its dirty flag only marks a
 * pending empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class PlannerSearchBinding extends ButtonBarBinding {
    public long mDirtyFlags;
    /**
     * Filled by the static block below, which runs when the class is initialised, before either
     * constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Takes views that are already found. This path leaves mDirtyFlags at 0 and does not clear
     * tags, tag the root or invalidate; the View constructor does those steps.
     */
    public PlannerSearchBinding(Object bindingComponent, View view, AppCompatButton btnValidate, AppCompatButton btnCancelDate, ImageButton btnBack, ImageButton btnReverse, View divider, ConstraintLayout rootView) {
        super(bindingComponent, view, btnValidate, btnCancelDate, btnBack, btnReverse, divider, rootView);
    }

    public PlannerSearchBinding(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private PlannerSearchBinding(View root, Object[] bindings) {
        // Positional mapping: slot 8 (arrival id), 2 (departure id), 9 (reverse id), 1 (back id),
        // 7 (divider id) and 0 (root). The image views in slots 3–6 are located but not passed on.
        this(null, root, (AppCompatButton) bindings[8], (AppCompatButton) bindings[2], (ImageButton) bindings[9], (ImageButton) bindings[1], (View) bindings[7], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_planner_search_back,      1);
        sViewsWithIds.put(R.id.btn_planner_departure,        2);
        sViewsWithIds.put(R.id.iv_planner_departure,         3);
        sViewsWithIds.put(R.id.iv_planner_circle1,           4);
        sViewsWithIds.put(R.id.iv_planner_circle2,           5);
        sViewsWithIds.put(R.id.iv_planner_arrival,           6);
        sViewsWithIds.put(R.id.divider_planner,              7);
        sViewsWithIds.put(R.id.btn_planner_arrival,          8);
        sViewsWithIds.put(R.id.btn_planner_reverse,          9);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object viewResId, int key) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
