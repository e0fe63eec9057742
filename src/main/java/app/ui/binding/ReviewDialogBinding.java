/*
 * Binding for the review dialog with no expressions; it only resolves and stores the views. Its
 * single flag bit 0x1 is set by invalidateAll and cleared by executeBindings. hasPendingBindings
 * is therefore true after each invalidateAll, including the one in the constructor, until the next
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class ReviewDialogBinding extends ReviewDialogBaseBinding {

    /**
     * Slots 1 to 5 are filled by id. The title id comes from the com.stripe.android R class, not
     * from the app's own.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ic_review_no, 1);
        viewIdMap.put(com.stripe.android.R.id.title, 2);
        viewIdMap.put(R.id.tv_subtitle, 3);
        viewIdMap.put(R.id.btn_later, 4);
        viewIdMap.put(R.id.btn_send_message, 5);
    }

    public ReviewDialogBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private ReviewDialogBinding(View view, Object[] bindings) {
        // Slots 4 and 5 (btn_later and btn_send_message) go to the base class; slots 1 to 3 stay
        // in locals.
        super(null, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5]);
        ImageView imageView = (ImageView) bindings[1];
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
