/*
 * Maps a review prompt layout's views into a nine-slot array and passes six of them to its parent:
 * the yes and no icons and texts, and the later and never buttons. It binds no data.
 * executeBindings only clears the dirty flag, so an invalidation just schedules an empty pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.R;
import androidx.databinding.ViewDataBinding;

public final class ReviewPromptBinding extends CardDetailBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // This id comes from the library's R class, while every other id here comes from the app's
        // R.
        viewIndexMap.put(R.id.title, 1);
        viewIndexMap.put(quebec.artm.chrono.R.id.cardView, 2);
        viewIndexMap.put(quebec.artm.chrono.R.id.ic_review_yes, 3);
        viewIndexMap.put(quebec.artm.chrono.R.id.tv_yes, 4);
        viewIndexMap.put(quebec.artm.chrono.R.id.ic_review_no, 5);
        viewIndexMap.put(quebec.artm.chrono.R.id.tv_no, 6);
        viewIndexMap.put(quebec.artm.chrono.R.id.btn_later, 7);
        viewIndexMap.put(quebec.artm.chrono.R.id.btn_never, 8);
    }

    public ReviewPromptBinding(View root) {
        // Nine slots fit the highest index, 8, plus the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIndexMap));
    }

    // bindings holds the views of root, indexed as in viewIndexMap
    private ReviewPromptBinding(View root, Object[] bindings) {
        // The parent receives slot 7 (later button), 8 (never), 5 (no icon), 3 (yes icon), 6 (no
        // text) and 4 (yes text), in that order.
        super(null, root, (AppCompatButton) bindings[7], (TextView) bindings[8],
                (ImageView) bindings[5], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, since no bit gates a view update in
                // executeBindings.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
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
