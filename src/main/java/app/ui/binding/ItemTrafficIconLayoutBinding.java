/*
 * Binds a TrafficIconDataModel to one row that shows an icon and its description. setDataModel, or
 * setVariable with id 1, stores the model, sets bit 1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then loads the icon from the model's URL and sets the text
 * and the icon's content description. No observable field is registered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindings.BindingAdapters;
import app.traffic.TrafficIconDataModel;

/**
 * One traffic icon row: the icon loaded from the model's URL and its description. Bit 1 is the
 * model, bit 2 a full rebind.
 */
public final class ItemTrafficIconLayoutBinding extends TextIconBindingBase {
    public long mDirtyFlags;

    public ItemTrafficIconLayoutBinding(View root) {
        // Three slots: the root ConstraintLayout in 0, the title in 1 and the icon in 2.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemTrafficIconLayoutBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (ImageView) bindings[2]);
        // Every bit starts set; the invalidateAll call below narrows this to the full-rebind bit
        // 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setDataModel(final TrafficIconDataModel dataModel) {
        this.mViewModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TrafficIconDataModel model = this.mViewModel;
        String iconUrl = null;
        String description = null;
        // Mask 3 is the model bit 1 or the full-rebind bit 2. A null model leaves the URL and
        // description null, which clears the image, the text and the content description.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            iconUrl = model.getIconUrl();
            description = model.getDescription();
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setImageSource(this.iconImage, null, iconUrl, null, null);
            TextViewBindingAdapter.setText(this.titleText, description);
            // The icon's content description repeats the visible text.
            this.iconImage.setContentDescription(description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setDataModel((TrafficIconDataModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
