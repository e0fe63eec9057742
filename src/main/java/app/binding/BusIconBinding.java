/*
 * Puts constant content into a layout made of an icon and two text lines. Control runs one way:
 * invalidateAll() stores a dirty mask and requests a rebind, and executeBindings() later takes and
 * clears that mask under the object lock and writes the views. The private constructor finds the
 * views by slot, clears their binding tags and ends with invalidateAll(), so a binding built from
 * a root view gets one full pass.
 */
package app.binding;


import app.drawable.DrawableCompat;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.ViewBindingsKt;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a fixed bus icon and empties both text lines. o() handles no ids, so only invalidateAll() marks it
 * dirty.
 */
public final class BusIconBinding extends IconTextBinding {
    /**
     * Maps the textView2 id to slot 4 of the bindings array; that view is found but is not kept in
     * a field.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor never calls invalidateAll(), so this stays 0 until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.textView2, 4);
    }

    @Override
    public final void executeBindings() {
        long j;
        // The mask is copied and zeroed in one locked step, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 6 is 4 | 2, and invalidateAll() sets 4. The same ic_bus drawable is loaded for both image arguments.
        if ((j & 6) != 0) {
            ImageView icon = this.icon;
            Context context = icon.getContext();
            int icBus = DrawableIds.ic_bus;
            ViewBindingsKt.loadImage(icon, null, DrawableCompat.loadDrawable(context, icBus), DrawableCompat.loadDrawable(this.icon.getContext(), icBus));
            TextViewBindingAdapter.setText(this.primaryText, null);
            TextViewBindingAdapter.setText(this.secondaryText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, so any other pending bits are dropped.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // executeBindings() registers no LiveData, so there is nothing to react to and no rebind
        // is requested.
        return false;
    }

    public BusIconBinding(View view, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(view, imageView, textView, textView2, constraintLayout, obj);
    }

    public BusIconBinding(View root) {
        // mapBindings fills 5 slots: the root ConstraintLayout at 0, the icon at 1, the two text
        // views at 2 and 3, and the textView2 id at 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private BusIconBinding(View root, Object[] bindings) {
        this(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0], null);
        // The -1 is overwritten by invalidateAll() at the end, which runs last so every field is
        // set before a rebind is requested.
        this.dirtyFlags = -1L;
        ((ImageView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Every variable id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
