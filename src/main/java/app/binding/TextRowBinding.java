/*
 * Binds a history header row. setHistoryDataModel stores the header model and marks bit 1, and
 * executeBindings writes the model's date into the single text view whenever bit 1, or bit 2 from
 * invalidateAll(), is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.model.HistoryHeaderDataModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextRowBinding extends TextRowBaseBinding {
    /**
     * Starts at 0, so j() reports nothing pending until a bit is set, for example by invalidateAll().
     */
    public long mDirtyFlags;

    public TextRowBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, constraintLayout, textView);
    }

    public TextRowBinding(View root) {
        // Two slots are found by binding tags: slot 0 is the container and slot 1 is the text.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private TextRowBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Overwritten at once by invalidateAll() with 2, the full-rebind bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryHeaderDataModel historyHeaderDataModel = this.viewModel;
        String str2 = null;
        // Mask 3 covers both bits. A null model leaves str2 null, which clears the text rather
        // than keeping the old date.
        if ((j & ((long) 3)) != 0 && historyHeaderDataModel != null) {
            str2 = historyHeaderDataModel.getDate();
        }
        if ((j & ((long) 3)) != 0) {
            TextViewBindingAdapter.setText(this.textView, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public final HistoryHeaderDataModel getHistoryDataModel() {
        return viewModel;
    }

    /** The header row's date (the history adapter sets it on each bind). */
    public final void setHistoryDataModel(HistoryHeaderDataModel historyDataModel) {
        this.viewModel = historyDataModel;
        synchronized (this) {
            // Bit 1 is ORed in, so a full rebind that is still pending is kept.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; the model is set through setHistoryDataModel.
        return false;
    }
}
