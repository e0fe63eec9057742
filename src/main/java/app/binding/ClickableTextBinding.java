package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BaseViewModel;
import app.button.model.ListTransitFareViewModel;
import app.navigation.HistoryNavTask;
import k9.ClickHandler;
import u4.h0_2;
import w4.BindingTags;
import yt.ItemClickListener;

/**
 * Binds a single tappable text that emits the history navigation task.
 */
public final class ClickableTextBinding extends FareViewModelBinding implements ItemClickListener {
    public long mDirtyFlags = -1;

    public final TextView actionText;
    public final ClickHandler clickListener;

    public ClickableTextBinding(View view) {
        this(view, h0_2.n(view, 2, null, null));
    }

    // The layout's views are mapped before the super constructor runs.
    private ClickableTextBinding(View view, Object[] bindings) {
        super(view, 0, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1, 3);
        k();
    }

    @Override
    public final void onClick(int i) {
        // The view model is read at click time, so setting it needs no rebind. Nothing is emitted
        // while it is null.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            HistoryNavTask task = new HistoryNavTask(0);
            viewModel.navigationEvents.emit(task);
        }
    }

    @Override
    public final void f() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by k(), attaches the listener. Bit 1 from setViewModel leaves the views
        // untouched.
        if ((j & 2) != 0) {
            this.actionText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        r();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setViewModel(ListTransitFareViewModel listTransitFareViewModel) {
        this.viewModel = listTransitFareViewModel;
        synchronized (this) {
            // Bit 1 makes j() report pending work until f() clears it.
            this.mDirtyFlags |= 1;
        }
        d(88);
        r();
    }
}
