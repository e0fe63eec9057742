package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.ViewBindingsKt;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.drawable.a_2;
import v4.g_2;

/**
 * Shows a fixed bus icon and empties both text lines. o() handles no ids, so only k() marks it
 * dirty.
 */
public final class BusIconBinding extends IconTextBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor never calls k(), so this stays 0 until k() runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.textView2, 4);
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 6 is 4 | 2, and k() sets 4. The same ic_bus drawable is loaded for both image arguments.
        if ((j & 6) != 0) {
            ImageView icon = this.icon;
            Context context = icon.getContext();
            int icBus = DrawableIds.ic_bus;
            ViewBindingsKt.loadImage(icon, null, a_2.a(context, icBus), a_2.a(this.icon.getContext(), icBus));
            // Both texts are bound to null on every refresh.
            g_2.b(this.primaryText, null);
            g_2.b(this.secondaryText, null);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        r();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    public BusIconBinding(View view, ImageView imageView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(view, imageView, textView, textView2, constraintLayout, obj);
    }
}
