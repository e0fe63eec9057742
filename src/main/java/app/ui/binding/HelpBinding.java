/*
 * Binds the help screen to a HelpViewModel. Its items LiveData fills the RecyclerView, and its
 * scheduleText LiveData sets the title text plus an accessibility description built from a string
 * resource. Construction maps four view slots, clears their tags and schedules a full rebind.
 * LiveData changes only set dirty bits, which executeBindings later consumes to refresh just the
 * affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.help.HelpViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import quebec.artm.chrono.R;

public final class HelpBinding extends TextRecyclerBaseBinding {
    /**
     * Maps the title id, which has no binding tag, to slot 3.
     */
    public static final SparseIntArray VIEW_IDS;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.help_activity_title_textView, 3);
    }

    public HelpBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private HelpBinding(View view, Object[] objArr) {
        // Slot 2 becomes the title text and slot 1 the recycler, in the order the base constructor
        // expects.
        super(null, view, (TextView) objArr[2], (RecyclerView) objArr[1]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Handles registration 0, the items LiveData. Only field id 0 sets bit 1.
     */
    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HelpViewModel helpViewModel = this.mViewModel;
        String str = null;
        List list;
        String contentDescription;
        // Bit 1 is the items, bit 2 the schedule text and bit 8 the full rebind. Mask 13 (1 + 4 +
        // 8) selects the list step and mask 14 (2 + 4 + 8) the text step. A schedule change sets
        // bit 2, so 2 & 14 re-reads the text and rebuilds the description, while 2 & 13 is 0 and
        // the list is left alone.
        if ((j & 15L) != 0L) {
            if ((j & 13L) != 0L) {
                androidx.lifecycle.MutableLiveData itemsLiveData;
                if (helpViewModel != null) {
                    itemsLiveData = helpViewModel.items;
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(0, itemsLiveData);
                if (itemsLiveData != null) {
                    list = (List) itemsLiveData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((j & 14L) != 0L) {
                androidx.lifecycle.MutableLiveData scheduleLiveData;
                if (helpViewModel != null) {
                    scheduleLiveData = helpViewModel.scheduleText;
                } else {
                    scheduleLiveData = null;
                }
                updateLiveDataRegistration(1, scheduleLiveData);
                if (scheduleLiveData != null) {
                    str = (String) scheduleLiveData.getValue();
                }
                // The schedule value, which may be null, is substituted into the
                // help_schedule_label resource by String.format. The result is used only as the
                // title's content description.
                contentDescription = String.format(this.titleText.getResources().getString(R.string.help_schedule_label), str);
            } else {
                contentDescription = null;
            }
        } else {
            contentDescription = null;
            list = null;
        }
        if ((j & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, str);
            // setContentDescription needs API level 4, so on older builds the description is
            // skipped while the text is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(contentDescription);
            }
        }
        if ((j & 13L) != 0L) {
            BindingAdapters.setRecyclerViewData(this.recyclerView, (List) list);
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
            // The full rebind is bit 8, which both apply masks include.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeTitle(i2);
        }
        if (i != 1) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
