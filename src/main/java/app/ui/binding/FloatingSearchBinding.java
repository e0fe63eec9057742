/*
 * Concrete binding with no variables and no observed fields: the constructor maps a container and
 * one text view, and the binding only tracks whether a rebind is pending. invalidateAll sets a
 * single dirty bit and schedules a rebind. executeBindings clears that bit without touching any
 * view, so hasPendingBindings turns from true to false after each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class FloatingSearchBinding extends TextBindingBase {
    public FloatingSearchBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, constraintLayout, textView);
    }

    public FloatingSearchBinding(View root) {
        // Slot 0 is the tagged container; slot 1 is filled by looking up tv_floating_search
        // through viewIdMap.
        this(root, mapBindings(null, root, 2, null, viewIdMap));
    }

    private FloatingSearchBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // The -1 makes every bit read as pending until invalidateAll below narrows the flags to
        // bit 0.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.tv_floating_search, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind() is called, so j() reports pending work until f()
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        // Returns false for every field, so a field change never schedules a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
