/*
 * Binds a Disruption to a summary row. executeBindings reads the level, dismissible flag, message,
 * title, cause and action from the view model and pushes them into the icon and four text views
 * through binding adapters. setVariable accepts no id and onFieldChange never asks for a rebind,
 * so no observable drives this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.disruption.Disruption;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VehicleInfoBinding extends SummaryItemBinding {
    public long dirtyFlags;

    public VehicleInfoBinding(View root) {
        // Six slots with no id map: slot 0 is the root, and slots 1 to 5 are the tagged icon and
        // text views handed to the base.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
    }

    private VehicleInfoBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 used by executeBindings, so a full invalidate reapplies
            // every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so an invalidate arriving meanwhile is
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        String message = null;
        boolean dismissible = false;
        String title = null;
        int level = 0;
        String cause = null;
        String action = null;
        Disruption viewModel = this.viewModel;
        // Only bits 1 and 2 matter; with both clear, nothing is read or written.
        long dirtyFlags3 = dirtyFlags2 & 3;
        if (dirtyFlags3 != 0) {
            // With a null view model the defaults stay: level 0, dismissible false and every
            // string null, so the icon gets level 0 and both visibility calls get false.
            if (viewModel != null) {
                level = viewModel.getLevel();
                dismissible = viewModel.getDismissible();
                message = viewModel.getMessage();
                title = viewModel.getTitle();
                cause = viewModel.getCause();
                action = viewModel.getAction();
            }
        }
        if (dirtyFlags3 != 0) {
            BindingAdapters.setImageSource(this.iconView, level, null, null, null);
            BindingAdapters.setHtmlText(this.titleView, message);
            BindingAdapters.setBackgroundTintFromResource(this.subtitleView, cause);
            BindingAdapters.setVisible(this.subtitleView, dismissible);
            TextViewBindingAdapter.setText(this.detailView, action);
            BindingAdapters.setVisible(this.detailView, dismissible);
            TextViewBindingAdapter.setText(this.footerView, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
