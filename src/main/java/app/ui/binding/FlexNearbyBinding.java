/*
 * Drives the Flex nearby screen from four view model LiveData values: a loading text, a loading
 * flag, an item list and an empty-state flag. Construction maps eleven view slots, hands the
 * compose view, back button, recycler, title and subtitle to the base class, keeps the root and
 * status layouts, and schedules a full rebind. The change handlers only set dirty bits under the
 * lock. executeBindings later snapshots those bits, re-reads only the LiveData whose bits are set,
 * and pushes each value into its view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import chrono.meltario.flex.MeltarioFlexViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import quebec.artm.chrono.R;

/**
 * Binds the Flex nearby screen to a MeltarioFlexViewModel. Registration n sets dirty bit 1 << n:
 * 0 title, 1 statusVisible, 2 items, 3 subtitleVisible. Bit 32 marks a full rebind.
 */
public final class FlexNearbyBinding extends ComposeHostBinding {
    /**
     * Layout ids without a binding tag, mapped to slots 5 to 10 of the mapBindings array. Of
     * these, the constructor reads slots 6 and 9.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout statusLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 5);
        sparseIntArray.put(R.id.flex_nearby_back_button, 6);
        sparseIntArray.put(R.id.fragment_flex_nearby_header_icon_imageView, 7);
        sparseIntArray.put(R.id.fragment_flex_nearby_header_title_textView, 8);
        sparseIntArray.put(R.id.flex_header_compose_view, 9);
        sparseIntArray.put(R.id.fragment_flex_nearby_loading_progressBar, 10);
    }

    public FlexNearbyBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, VIEW_IDS));
    }

    private FlexNearbyBinding(View view, Object[] objArr) {
        // The base class receives slot 9 as the compose view, 6 as the back button, 2 as the
        // recycler, 1 as the title and 4 as the subtitle. This order must match its constructor.
        super(null, view, (ComposeView) objArr[9], (ImageButton) objArr[6], (RecyclerView) objArr[2], (TextView) objArr[1], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[3];
        this.statusLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        // Stores this binding as the root view's data-binding tag so it can be looked up from that
        // view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 above with bit 32 alone, which every apply mask in executeBindings
        // includes.
        invalidateAll();
    }

    /**
     * Handles registration 0, the loading-text LiveData. Only field id 0 sets bit 1, which selects
     * the title step.
     */
    public final boolean onChangeHeader(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles registration 1, the loading-flag LiveData. Field id 0 sets bit 2, which selects the
     * status layout step.
     */
    public final boolean onChangeIcon(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles registration 2, the item-list LiveData. Field id 0 sets bit 4, which selects the
     * recycler step.
     */
    public final boolean onChangeLoading(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and is
        // picked up by a later pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MeltarioFlexViewModel meltarioFlexViewModel = this.viewModel;
        String title;
        List list;
        boolean subtitleVisible;
        boolean statusVisible;
        // Mask 63 covers bits 1 to 32, and each inner mask pairs one registration bit with bits 16
        // and 32; for example 49 = 1 + 16 + 32 for the title. A change to the loading flag alone
        // sets bit 2. Then 2 & 50 is nonzero, so only the status LiveData is re-read and the
        // status layout updated, while 2 & 49 is zero and the title is left alone.
        if ((j & 63L) != 0L) {
            if ((j & 49L) != 0L) {
                androidx.lifecycle.MutableLiveData titleLiveData;
                if (meltarioFlexViewModel != null) {
                    titleLiveData = meltarioFlexViewModel.getLoadingText();
                } else {
                    titleLiveData = null;
                }
                // With no view model the LiveData is null, and passing null clears whatever
                // registration 0 observed before.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((j & 50L) != 0L) {
                androidx.lifecycle.MutableLiveData statusLiveData;
                if (meltarioFlexViewModel != null) {
                    statusLiveData = meltarioFlexViewModel.isLoading();
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(1, statusLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, so false is what
                // then reaches setVisible.
                statusVisible = ViewDataBinding.safeUnbox(statusLiveData != null ? (Boolean) statusLiveData.getValue() : null);
            } else {
                statusVisible = false;
            }
            if ((j & 52L) != 0L) {
                androidx.lifecycle.MutableLiveData itemsLiveData;
                if (meltarioFlexViewModel != null) {
                    itemsLiveData = meltarioFlexViewModel.getFlexItems();
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(2, itemsLiveData);
                if (itemsLiveData != null) {
                    list = (List) itemsLiveData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((j & 56L) != 0L) {
                androidx.lifecycle.MutableLiveData subtitleLiveData;
                if (meltarioFlexViewModel != null) {
                    subtitleLiveData = meltarioFlexViewModel.getEmptyState();
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(3, subtitleLiveData);
                subtitleVisible = ViewDataBinding.safeUnbox(subtitleLiveData != null ? (Boolean) subtitleLiveData.getValue() : null);
            } else {
                subtitleVisible = false;
            }
        } else {
            // These defaults exist only for definite assignment. Each apply step below uses a mask
            // contained in 63, so when this branch runs none of the defaults is written to a view.
            title = null;
            list = null;
            statusVisible = false;
            subtitleVisible = false;
        }
        if ((j & 52L) != 0L) {
            BindingAdapters.setRecyclerViewData(this.recyclerView, (List) list);
        }
        if ((j & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 56L) != 0L) {
            BindingAdapters.setVisible(this.subtitleText, subtitleVisible);
        }
        // Bit 32 alone: the full-screen height depends on no LiveData, so it is applied only on a
        // full rebind.
        if ((j & 32L) != 0L) {
            BindingAdapters.setFullScreenHeight(this.rootLayout, true, null);
        }
        if ((j & 50L) != 0L) {
            BindingAdapters.setVisible(this.statusLayout, statusVisible);
        }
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
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Registration ids 0 to 3 map to bits 1, 2, 4 and 8. Registration 3 is handled inline
        // under the same field-id-0 rule.
        if (i == 0) {
            return onChangeHeader(i2);
        }
        if (i == 1) {
            return onChangeIcon(i2);
        }
        if (i == 2) {
            return onChangeLoading(i2);
        }
        if (i != 3) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
