/*
 * Binds a FeedDataModel's icon, title, message and target to the body of a news feed card.
 * setDetails and setNotice each store their object, set a dirty bit and request a rebind.
 * executeBindings takes and clears the flags under the lock and refills the views from the
 * details. No observable field is registered, so views change only through the setters or
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindings.BindingAdapters;
import app.feed.FeedDataModel;
import app.feed.NewsFeedViewModel;

/**
 * The body of a news feed card: its icon, title, message and target (tinted with the target
 * colour, shown only when there is one); the card around it shows the creation time. Bit 1 is the
 * details, bit 2 the notice view model, bit 4 a full rebind.
 */
public final class ActualityFeedCardLayoutBinding extends PanelBindingBase {
    public long mDirtyFlags;

    public ActualityFeedCardLayoutBinding(View root) {
        // Seven slots: the root ConstraintLayout in 0 and the six views in 1 to 6; no id map is
        // needed.
        this(root, mapBindings(null, root, 7, null, null));
    }

    private ActualityFeedCardLayoutBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // Every bit starts set; the invalidateAll call below narrows this to the full-rebind bit
        // 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setNotice(final NewsFeedViewModel notice) {
        this.notice = notice;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setDetails(final FeedDataModel details) {
        this.details = details;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedDataModel details = this.details;
        // Mask 5 is the details bit 1 or the full-rebind bit 4; for example, setDetails gives 1 &
        // 5 = 1, so the views are refilled. A null details object sets null icon sources and texts
        // and hides the target.
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setImageSource(this.iconView, details != null ? details.getMainIcon() : null,
                    details != null ? details.getUriIcon() : null, null, null);
            TextViewBindingAdapter.setText(this.titleView, details != null ? details.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitleView, details != null ? details.getMessage() : null);
            TextViewBindingAdapter.setText(this.priceView, details != null ? details.getTarget() : null);
            // The target view is tinted with the hex colour from the details.
            BindingAdapters.setBackgroundTintHex(this.priceView, details != null ? details.getTargetColor() : null);
            // Visibility follows getHasTarget, not whether the target text is null.
            BindingAdapters.setVisible(this.priceView, details != null && details.getHasTarget());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 match the ids passed to notifyPropertyChanged by setDetails and setNotice.
        if (1 == variableId) {
            setDetails((FeedDataModel) variable);
        } else if (2 == variableId) {
            setNotice((NewsFeedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
