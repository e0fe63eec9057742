/*
 * Binds one bookmark row to a BookmarkItemDataModel and a row index, and sends taps on three views
 * to a BookmarkTimeListener with the item's id. The setters record what changed as bits in
 * dirtyFlags (1 item, 2 index, 8 full rebind) and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. The
 * constructor's invalidateAll must run before the first binding pass, because only the full-rebind
 * bit attaches the click listeners.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.bookmark.BookmarkItemDataModel;
import app.bookmark.BookmarkTimeListener;
import quebec.artm.chrono.R;

public final class ItemBookmarkLayoutBinding extends CardBinding3 implements ClickHandler {

    /**
     * Gives slots 8 to 10 of the bindings array to views that have ids but no binding expressions;
     * slots 0 to 7 hold the tagged views.
     */
    public static final SparseIntArray viewsWithIds;

    public final ClickCallback mCallback2;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ClickCallback mCallback1;
    public final ClickCallback actionCallback;

    /**
     * All bits start set, but invalidateAll() in the constructor replaces this value with the full-rebind bit
     * 8.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view, 8);
        viewsWithIds.put(R.id.bookmark_list_action_container, 9);
        viewsWithIds.put(R.id.bookmark_sort_imageView, 10);
    }

    public ItemBookmarkLayoutBinding(View root) {
        // 11 is the length of the bindings array, one past the highest slot used, 10.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewsWithIds));
    }

    private ItemBookmarkLayoutBinding(View root, Object[] bindings) {
        // Slot 6 is not passed to the base; this class keeps it as rootLayout. Slots 9 and 10 are
        // not passed on at all.
        super(null, root, (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[4], (ImageView) bindings[5],
                (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3], (View) bindings[8]);
        // Each bound view's layout tag is cleared after mapBindings has used it to fill the array.
        icon.setTag(null);
        avatar.setTag(null);
        nameText.setTag(null);
        badge.setTag(null);
        container.setTag(null);
        arrow.setTag(null);
        subtitleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[6];
        rootLayout.setTag(null);
        // Tagging the root with the dataBinding id lets the library find this binding again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The second argument is the id onClick switches on. Per f(), 1 is the container, 2
        // the icon and 3 the avatar.
        mCallback2 = new ClickCallback(this, 1, 2);
        actionCallback = new ClickCallback(this, 2, 2);
        mCallback1 = new ClickCallback(this, 3, 2);
        // Sets the flags to 8, so the first pass attaches the listeners and binds both the item
        // and the index.
        invalidateAll();
    }

    @Override
    public void onClick(final int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                } else {
                    // The fields are read at tap time, so the tap reaches the item and listener
                    // set most recently, not the ones bound earlier.
                    final BookmarkItemDataModel item = this.item;
                    final BookmarkTimeListener viewModel = this.viewModel;
                    boolean b2;
                    if (viewModel != null) {
                        b2 = true;
                    } else {
                        b2 = false;
                    }
                    if (b2 && item != null) {
                        viewModel.onTimeStamp(item.getId());
                    }
                    return;
                }
            } else {
                final BookmarkItemDataModel item2 = this.item;
                final BookmarkTimeListener viewModel2 = this.viewModel;
                boolean b3;
                if (viewModel2 != null) {
                    b3 = true;
                }
                else {
                    b3 = false;
                }
                if (b3 && item2 != null) {
                    viewModel2.onTimeOffset(item2.getId());
                }
                return;
            }
        } else {
            final BookmarkItemDataModel item3 = this.item;
            final BookmarkTimeListener viewModel3 = this.viewModel;
            boolean b4 = false;
            if (viewModel3 != null) {
                b4 = true;
            }
            if (b4 && item3 != null) {
                viewModel3.onTimeSpan(item3.getId());
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Bits set by a setter after this snapshot stay in dirtyFlags, and that setter's
        // requestRebind brings another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BookmarkItemDataModel item = this.item;
        final int index = this.index;
        // Dirty bits: 1 = item, 2 = index, 8 = full rebind.
        final long itemDirty = dirtyFlags & 0x9L;
        boolean editMode = false;
        int iconRes;
        String address;
        String title;
        String titleContentDescription;
        boolean notEditMode;
        if (itemDirty != 0L) {
            if (item != null) {
                editMode = item.isEditMode();
                iconRes = item.getIcon();
                address = item.getAddress();
                title = item.getTitle();
                titleContentDescription = item.getTitleContentDescription();
            } else {
                iconRes = 0;
                titleContentDescription = null;
                address = null;
                title = null;
            }
            notEditMode = !editMode;
        } else {
            // These defaults are never applied, because the views below are set only when
            // itemDirty is nonzero.
            iconRes = 0;
            notEditMode = false;
            titleContentDescription = null;
            address = null;
            title = null;
        }
        // 0xA is the index bit 2 plus the full-rebind bit 8.
        final long indexDirty = dirtyFlags & 0xAL;
        // The callbacks are final and never change, so attaching them once, on a full rebind, is
        // enough.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            icon.setOnClickListener(actionCallback);
            avatar.setOnClickListener(mCallback1);
            container.setOnClickListener(mCallback2);
        }
        if (itemDirty != 0x0L) {
            // Edit mode shows the icon and rootLayout and hides the badge. notEditMode does the
            // reverse.
            BindingAdapters.setVisible(icon, editMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, title);
            BindingAdapters.setVisible(badge, notEditMode);
            BindingAdapters.setImageSource(arrow, iconRes, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, address);
            BindingAdapters.setVisible(rootLayout, editMode);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(titleContentDescription);
            }
        }
        if (indexDirty != 0x0L) {
            // The index is passed to the adapter as it is, as the background argument.
            BindingAdapters.setBackgroundResource(container, index);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. Bit 8 falls within both the item
            // and the index masks, so the separate bits are not needed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // The binding registers no observable fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void setItem(final BookmarkItemDataModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable routes to setItem.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void setIndex(final int index) {
        // Unlike setItem, no property change is announced.
        this.index = index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setTime(final BookmarkTimeListener viewModel) {
        // Read when a row is tapped; nothing on screen shows it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is accepted. The index and the listener can be set only through their own
        // setters.
        if (13 == variableId) {
            setItem((BookmarkItemDataModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
