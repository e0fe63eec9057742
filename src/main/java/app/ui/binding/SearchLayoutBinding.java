/*
 * Maps the search screen's views into a seven-slot array and passes them to its parent: the back
 * and reset buttons, the text field, the suggestion list and the favorite address frame. It binds
 * no data. executeBindings clears the flags, and the field and variable hooks refuse every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class SearchLayoutBinding extends SearchBarBinding  {

    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.serach_favorite_address_layout, 1);
        viewIndexMap.put(R.id.container_search_bar, 2);
        viewIndexMap.put(R.id.btn_search_back, 3);
        viewIndexMap.put(R.id.search_view, 4);
        viewIndexMap.put(R.id.btn_search_reset, 5);
        viewIndexMap.put(R.id.recycler_search_suggestions, 6);
    }

    public SearchLayoutBinding(View root) {
        // Seven slots fit the highest index, 6, plus the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIndexMap));
    }

    // bindings holds the views of root, indexed as in viewIndexMap
    private SearchLayoutBinding(View root, Object[] bindings) {
        // The parent's argument order differs from slot order: 3 back button, 5 reset button, 6
        // list, 4 text field, 1 frame.
        super(null, root, (ImageButton) bindings[3], (ImageButton) bindings[5],
                (RecyclerView) bindings[6], (EditText) bindings[4], (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work; no bit gates a view update in
                // executeBindings.
                mDirtyFlags = 2;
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
            // Clearing the flag is the whole pass and ends the pending state.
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
