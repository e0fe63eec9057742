/*
 * Binds one fare row to a TransitFareDataModel and routes a tap on its card through a
 * ListTransitFareViewModel. setItem (bit 1) and invalidateAll (bit 4) refresh the icon, title,
 * subtitle and price visibility. setViewModel (bit 2) only stores the list model, which onClick
 * reads at tap time to find the tapped fare and post a navigation task.
 */
package app.binding;



import app.drawable.DrawableCompat;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java.util.Iterator;

import quebec.artm.chrono.R;
import app.button.model.ListTransitFareViewModel;
import app.button.model.TransitFareDataModel;
import app.binding.adapters.ViewBindingsKt;
import app.navigation.ValidateTripNavTask;
import app.navigation.ValidatedTripsFromListNavTask;
import app.payment2.TransitFare;
import app.result.SingleEventLiveData;
import androidx.databinding.ViewDataBinding;

public final class TransitFareItemBinding extends TransitFareItemBindingBase implements ClickHandler {
    /**
     * Maps two view ids to slots 5 and 6 of the seven-slot bindings array; slots 0 to 4 come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The card's click listener, set only on a full refresh (bit 4).
     */
    public final ClickCallback mCallback2;

    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_transit_fare_container, 5);
    sViewsWithIds.put(R.id.item_transit_fare_right_chevron_imageView, 6);
    }

    public TransitFareItemBinding(@NonNull final View root) {
        this(null, root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private TransitFareItemBinding(final Object bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // Replaced by invalidateAll() below, which sets 4.
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before invalidateAll() is called, because the first full pass attaches it to the card.
        this.mCallback2 = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in mask 5 and is the only bit in mask 4, so the first pass fills the row
            // and also attaches the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the bits together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransitFareDataModel itemViewModel = mItemViewModel;
        String itemViewModelIconUrl = null;
        String itemViewModelSubtitle = null;
        String itemViewModelTitle = null;
        boolean itemViewModelHasValidatedTrip = false;
        // 5 is bit 1 or bit 4; bit 2 alone (from setViewModel) matches neither 5 nor 4, so that
        // pass changes no view.
        if ((dirtyFlags & 5) != 0) {

                // A null item leaves the strings null and the flag false, so the texts are set to
                // null and setVisible receives false.
                if (itemViewModel != null) {
                    itemViewModelIconUrl = itemViewModel.getIconUrl();
                    itemViewModelSubtitle = itemViewModel.getSubtitle();
                    itemViewModelTitle = itemViewModel.getTitle();
                    itemViewModelHasValidatedTrip = itemViewModel.getHasValidatedTrip();
                }
        }
        if ((dirtyFlags & 4) != 0) {
                this.card.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 5) != 0) {
                // The bus drawable is loaded twice and passed for both drawable arguments of
                // loadImage.
                int icBus = R.drawable.ic_bus;
                ViewBindingsKt.loadImage(this.icon, itemViewModelIconUrl, DrawableCompat.loadDrawable(this.icon.getContext(), icBus), DrawableCompat.loadDrawable(this.icon.getContext(), icBus));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemViewModelTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemViewModelSubtitle);
                ViewBindingsKt.setVisible(this.priceText, itemViewModelHasValidatedTrip);
        }
    }

        @Override
        public final void onClick(int sourceId) {
            TransitFareDataModel itemViewModel = mItemViewModel;
            ListTransitFareViewModel listViewModel = mListViewModel;
            // Both models are needed; if either is still null, the tap is ignored.
            if ((listViewModel != null) && (itemViewModel != null)) {
                // First fare of the list with the clicked item's id
                Object found = null;
                Iterator iter = ((Iterable) listViewModel.getFares()).iterator();
                while (iter.hasNext()) {
                    Object candidate = iter.next();
                    if (itemViewModel.getId() == ((TransitFare) candidate).getId()) {
                        found = candidate;
                        break;
                    }
                }
                TransitFare fare = ((TransitFare) found);
                // With no matching id, found stays null and the tap does nothing.
                if (fare != null) {
                    long fareId = fare.getId();
                    // The choice uses the list's fare, not the row's model. Example: item id 7 and
                    // fares [3, 7 with a validated trip] pick the second fare and post
                    // ValidatedTripsFromListNavTask(7); without a validated trip it would post
                    // ValidateTripNavTask(7).
                    boolean hasValidatedTrip = fare.getHasValidatedTrip();
                    SingleEventLiveData navigationEvents = listViewModel.getNavigationEvents();
                    if (hasValidatedTrip) {
                        navigationEvents.setValue(new ValidatedTripsFromListNavTask(fareId));
                    } else {
                        navigationEvents.setValue(new ValidateTripNavTask(fareId));
                    }
                }
            }
        }

    public final TransitFareDataModel getItem() {
        return mItemViewModel;
    }

    public final ListTransitFareViewModel getViewModel() {
        return mListViewModel;
    }

    /** The row's fare (the adapter's holder sets it on each bind). */
    public final void setItem(TransitFareDataModel item) {
        this.mItemViewModel = item;
        synchronized (this) {
            // Bit 1 meets mask 5, so the next pass redraws the row from this item.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    /** The list's view model, which a tap on the row navigates through. */
    public final void setViewModel(ListTransitFareViewModel viewModel) {
        this.mListViewModel = viewModel;
        synchronized (this) {
            // Bit 2 meets no mask in executeBindings; the stored model matters only to onClick.
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted; setItem and setViewModel are the only way in.
        return false;
    }
}
