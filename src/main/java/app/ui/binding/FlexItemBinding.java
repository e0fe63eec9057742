package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickHandler;
import chrono.artm.quebec.chronoutils.common.location.GeoLocation;
import app.ui.events.GoToTordeZa;
import chrono.meltario.flex.MeltarioFlexViewModel;
import chrono.meltario.flex.TordeZaItemDataModel;
import listener.CallbackListener;

import quebec.artm.chrono.R;

/**
 * Wraps an included item layout and forwards the view model and car item into it. Tapping the card
 * sends a GoToTordeZa event to searchResults.
 */
public final class FlexItemBinding extends CardBinding implements CallbackListener {
    /**
     * The size 3 matches the slot count passed to n below. The include at index 1 lands in slot 2,
     * which the constructor reads as includedItemBinding.
     */
    public static final ny.z0_2 sIncludes = new ny.z0_2(3);
    public long dirtyFlags = -1L;
    public final StopInfoBindingBase2 includedItemBinding;
    public final ClickHandler clickHandler;

    static {
        String[] layouts = {"layout_item_flex"};
        sIncludes.z(1, new int[]{2}, new int[]{R.layout.layout_item_flex}, layouts);
    }

    public FlexItemBinding(View root) {
        this(root, u4.h0_2.n(root, 3, sIncludes, null));
    }

    private FlexItemBinding(View root, Object[] bindings) {
        super(root, (CardView) bindings[1], (ConstraintLayout) bindings[0], null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.includedItemBinding = (StopInfoBindingBase2) bindings[2];
        if (this.includedItemBinding != null) {
            this.includedItemBinding.j = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        this.clickHandler = new ClickHandler(this, 1, 2);
        k();
    }

    /**
     * sourceId is not read. Nothing happens until both viewModel and item are set.
     */
    @Override
    public final void onCallback(int sourceId) {
        MeltarioFlexViewModel viewModel = this.viewModel;
        TordeZaItemDataModel item = this.item;
        if (viewModel != null && item != null) {
            androidx.lifecycle.a1_2 searchResults = viewModel.searchResults;
            GeoLocation cachedLocation = viewModel.cachedLocation;
            long carId = item.carId;
            searchResults.k(new GoToTordeZa(carId, cachedLocation));
        }
    }

    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MeltarioFlexViewModel viewModel = this.viewModel;
        TordeZaItemDataModel item = this.item;
        // Bit 0x4 is in both masks and is the bit k() sets, so a full refresh pushes both the item
        // and the view model into the included binding.
        long viewModelFlags = dirtyFlags & 0x5L;
        long itemFlags = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(this.clickHandler);
        }
        if (itemFlags != 0L) {
            this.includedItemBinding.setTordeZaItem(item);
        }
        if (viewModelFlags != 0L) {
            this.includedItemBinding.setViewModel(viewModel);
        }
        // Called on every pass, regardless of the flags read above.
        this.includedItemBinding.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedItemBinding.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // A full refresh cascades into the included binding.
        this.includedItemBinding.k();
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // This binding has no observed fields, so every change notification is ignored.
        return false;
    }
}
