/*
 * Binds the map address picker to a BookmarkViewModel; its one binding expression writes the map
 * address LiveData into the header text view. Bit 0x1 marks a LiveData change and bit 0x4 a full
 * rebind. executeBindings snapshots and clears the flags, follows the LiveData returned by
 * getMapAddress, and sets the header text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.bookmark2.BookmarkViewModel;
import quebec.artm.chrono.R;

public final class MapSelectionBinding extends MapSelectionBaseBinding {

    /**
     * Thirteen ids fill slots 2 to 14. Slot 0 is the root and slot 1 the header text view;
     * mapBindings fills both from binding tags, not ids.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.map_frame_new, 2);
        viewIdMap.put(R.id.map_new, 3);
        viewIdMap.put(R.id.fab_close, 4);
        viewIdMap.put(R.id.fab_my_location, 5);
        viewIdMap.put(R.id.tv_select_address, 6);
        viewIdMap.put(R.id.confirm_layout, 7);
        viewIdMap.put(R.id.confirm_header, 8);
        viewIdMap.put(R.id.serach_favorite_address_layout, 9);
        viewIdMap.put(R.id.container_search_bar, 10);
        viewIdMap.put(R.id.btn_search_back, 11);
        viewIdMap.put(R.id.search_view, 12);
        viewIdMap.put(R.id.btn_search_reset, 13);
        viewIdMap.put(R.id.recycler_search_suggestions, 14);
    }

    public MapSelectionBinding(View view) {
        this(view, mapBindings(null, view, 15, null, viewIdMap));
    }

    private MapSelectionBinding(View view, Object[] bindings) {
        super(null, view, (ImageButton) bindings[11], (ImageButton) bindings[13], (TextView) bindings[1], (RelativeLayout) bindings[7], (FloatingActionButton) bindings[4], (FloatingActionButton) bindings[5], (FrameLayout) bindings[2], (RecyclerView) bindings[14], (EditText) bindings[12], (FrameLayout) bindings[9], (TextView) bindings[6]);
        // Slots 8, 10 and 3 are only read into locals, and nothing binds to them.
        TextView textView = (TextView) bindings[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[3];
        this.dirtyFlags = -1L;
        // Only the header has a binding expression, so only it and the root have their tags
        // cleared.
        this.headerTextView.setTag(null);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The cast accepts any LiveData, while executeBindings registers a MutableLiveData. Only
        // fieldId 0 sets 0x1.
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookmarkViewModel bookmarkViewModel = this.viewModel;
        // Null when the view model, its LiveData or the value is null, and setText then receives
        // null.
        String address = null;
        if ((7 & dirty) != 0) {
            androidx.lifecycle.MutableLiveData mapAddress;
            if (bookmarkViewModel != null) {
                mapAddress = bookmarkViewModel.getMapAddress();
            } else {
                mapAddress = null;
            }
            // Registered again on every pass, so if getMapAddress returns a different LiveData, it
            // takes the old observer's place.
            updateLiveDataRegistration(0, mapAddress);
            if (mapAddress != null) {
                address = (String) mapAddress.getValue();
            }
        }
        // Example: after invalidateAll, dirty is 0x4 and 0x4 & 7 is non-zero, so the address is
        // read and shown. A later address change sets 0x1 and repeats just this read and write.
        if ((dirty & 7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, address);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
