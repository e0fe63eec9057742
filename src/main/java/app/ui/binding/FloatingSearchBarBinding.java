/*
 * Binds a layout that includes two child layouts and has no expressions of its own; its work is
 * keeping the included bindings in step. Invalidating it invalidates both children, executing it
 * runs their pending bindings, and it reports pending work while its own flags or either child has
 * some. Changes reported for the included bindings set bit 0x1 or 0x2 here, and onFieldChange
 * answers them with true so that a rebind is scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import quebec.artm.chrono.R;

public final class FloatingSearchBarBinding extends AbstractSearchBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Uses nine slots: the root at 0, floating_search_bar included into slot 1,
        // floating_planner into slot 2, and the id-only views at 3 to 8.
        final IncludedLayouts taggedHolderMain = new IncludedLayouts(9);
        sIncludes = taggedHolderMain;
        final String[] array = { "floating_search_bar", "floating_planner" };
        final int[] array2 = { 1, 2 };
        final int[] array3 = { R.layout.floating_search_bar, R.layout.floating_planner };
        // Both includes are declared on view 0, the root container.
        taggedHolderMain.setIncludes(0, array, array2, array3);
        (sViewsWithIds = new SparseIntArray()).put(R.id.container_search_bar, 3);
        FloatingSearchBarBinding.sViewsWithIds.put(R.id.btn_search_back, 4);
        FloatingSearchBarBinding.sViewsWithIds.put(R.id.iv_search_hint, 5);
        FloatingSearchBarBinding.sViewsWithIds.put(R.id.search_view, 6);
        FloatingSearchBarBinding.sViewsWithIds.put(R.id.btn_search_close, 7);
        FloatingSearchBarBinding.sViewsWithIds.put(R.id.recycler_search_suggestions, 8);
    }

    public FloatingSearchBarBinding(final Object o, final View view, final ImageButton imageButton, final ImageButton imageButton2, final ButtonBarBinding buttonBarBinding, final TextBindingBase textBindingBase, final ConstraintLayout constraintLayout, final ImageView imageView, final RecyclerView recyclerView, final EditText editText) {
        super(o, view, imageButton, imageButton2, buttonBarBinding, textBindingBase, constraintLayout, imageView, recyclerView, editText);
    }

    public FloatingSearchBarBinding(View root) {
        this(root, mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }

    private FloatingSearchBarBinding(View root, Object[] bindings) {
        // The casts follow the slots: 1 is the TextBindingBase include and 2 the ButtonBarBinding
        // include. Slots 4 to 8 are the id-mapped buttons, image, list and edit text.
        this(null, root, (ImageButton) bindings[4], (ImageButton) bindings[7], (ButtonBarBinding) bindings[2], (TextBindingBase) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (RecyclerView) bindings[8], (EditText) bindings[6]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.searchInclude);
        setContainedBinding(this.resultsInclude);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // Its own flags are only cleared; the actual view updates happen inside the two children.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.resultsInclude);
        executeBindingsOn(this.searchInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Its own flags are checked first under the lock, then each child in turn, and the first
        // one with work decides.
        if (this.resultsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.searchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks only this binding; each child gets its own full invalidation before
            // the rebind request.
            this.mDirtyFlags = 4L;
        }
        this.resultsInclude.invalidateAll();
        this.searchInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Per the casts, id 0 carries the TextBindingBase include and id 1 the ButtonBarBinding
        // include. Both react only to field id 0, and any other local id returns false.
        if (n != 0) {
            boolean changed = false;
            if (n != 1) {
                return false;
            }
            final ButtonBarBinding buttonBarBinding = (ButtonBarBinding) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final TextBindingBase textBindingBase = (TextBindingBase) o;
        return this.onChangeSearchBarState(n2);
    }

    public final boolean onChangeSearchBarState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
