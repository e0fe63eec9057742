/*
 * Binds one list card to an item model and a view model and passes both to the included sale point
 * card layout. A tap on the container becomes a detail navigation event. setItem raises 0x1,
 * setViewModel raises 0x2 and invalidateAll sets 0x4. executeBindings passes the item on mask 0x5,
 * the view model on 0x6 and attaches the click listener on 0x4, then runs the included binding's
 * pending work. No observable is registered here, so onFieldChange never marks anything.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import ralrivio.GoToRalriVioDetail;
import ralrivio.RalriVioItemDataModel;
import ralrivio.RalriVioViewModel;
import app.search.suggestions.AddressSearchResult;

import chrono.artm.quebec.chronoutils.common.location.GeoLocation;
import chrono.artm.quebec.chronoutils.common.location.Location;

import quebec.artm.chrono.R;

public final class RalriVioCardBinding extends CardLayoutBinding implements ClickHandler {
    /**
     * Three slots: the static block places the layout included inside slot 1 at slot 2, as a
     * binding of its own.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    public final ClickCallback cardClickListener;
    public long mDirtyFlags = -1L;
    public final TextDetailsBinding mboundView1;

    static {
        final String[] layouts = new String[1];
        layouts[0] = "sale_point_item_card_layout";
        includedLayouts.setIncludes(1, layouts, new int[] { 2 }, new int[] { R.layout.sale_point_item_card_layout });
    }

    public RalriVioCardBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, includedLayouts, null));
    }

    private RalriVioCardBinding(final View view, final Object[] objects) {
        super(view, (CardView) objects[1], (ConstraintLayout) objects[0], null);
        card.setTag(null);
        // Registers the included card's binding as a child of this one when slot 2 holds it.
        mboundView1 = (TextDetailsBinding) objects[2];
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the only one in this class, and onClick does not check the id.
        cardClickListener = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Needs both the item and the view model; without either one the tap does nothing.
        final RalriVioItemDataModel overlayButtonModel = this.mItem;
        final RalriVioViewModel cardModel = this.status;
        if (cardModel != null && overlayButtonModel != null) {
            final MutableLiveData navigationEvents = cardModel.getNavigationEvents();
            final AddressSearchResult origin = cardModel.getOrigin();
            GeoLocation geoLocation = null;
            // The origin becomes a GeoLocation only when both latitude and longitude are non-null.
            // An origin with a latitude but no longitude sends the event with a null location.
            if (origin != null) {
                final Double latitude = origin.getLatitude();
                if (latitude != null) {
                    final Double longitude = origin.getLongitude();
                    if (longitude != null) {
                        geoLocation = new GeoLocation(new Location((double) latitude, (double) longitude), origin.getCompleteAddress());
                    }
                }
            }
            navigationEvents.setValue(new GoToRalriVioDetail(overlayButtonModel.getId(), geoLocation));
        }
    }

    @Override
    public void setItem(RalriVioItemDataModel item) {
        // The field is set before the flag, so the pass it requests reads the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(RalriVioViewModel viewModel) {
        this.status = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final RalriVioItemDataModel model = this.mItem;
        final RalriVioViewModel status = this.status;
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            mboundView1.setItemModel(model);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            mboundView1.setDetailModel(status);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            container.setOnClickListener(cardClickListener);
        }
        // Runs the included binding's pending work now, after the new values have been handed to
        // it.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending while the included binding has work left.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, which selects every section, and invalidates the
            // included binding as well.
            mDirtyFlags = 4;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
