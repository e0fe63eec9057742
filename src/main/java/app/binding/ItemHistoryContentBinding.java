/*
 * Binds one history entry card. setHistoryDataModel stores the entry in fare and marks bit 1, and
 * executeBindings then writes the entry's title and subtitle into the two texts. A card click
 * reaches onClick, which looks up the matching TransitFare among the view model's ticket cards and
 * posts a navigation task for its validated trips. A click does anything only when both fare and
 * the inherited viewModel field are set.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Iterator;

import app.history.model.HistoryContentDataModel;
import app.history.model.HistoryViewModel;
import app.navigation.ValidatedTripsFromHistoryNavTask;
import app.payment2.TransitFare;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
public final class ItemHistoryContentBinding extends TransitFareItemBaseBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 lasts only until the constructor's invalidateAll() sets it to 4.
     */
    public long mDirtyFlags = -1;

    public final ClickCallback cardClickListener;

    static {
        // Three more views are found by id and placed in slots 3 to 5. That makes six slots in
        // all, with the card, title and subtitle in slots 0 to 2.
        sViewsWithIds.put(ResourceIds.item_transit_fare_container, 3);
        sViewsWithIds.put(ResourceIds.item_transit_fare_agency_icon_imageView, 4);
        sViewsWithIds.put(ResourceIds.item_transit_fare_right_chevron_imageView, 5);
    }

    public ItemHistoryContentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private ItemHistoryContentBinding(View view, Object[] bindings) {
        // Slot 2 is passed as titleText and slot 1 as subtitleText.
        super(null, view,
                (CardView) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.cardClickListener = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        Object obj;
        HistoryContentDataModel historyContentDataModel = this.fare;
        HistoryViewModel historyViewModel = this.viewModel;
        // If either the view model or the entry is null, the click does nothing.
        if (historyViewModel != null && historyContentDataModel != null) {
            // Finds the ticket card whose fare matches the clicked history entry.
            Iterator iterator = ((Iterable) historyViewModel.ticketCards).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = iterator.next();
                // The first card whose id equals the entry's transit fare id is taken. If no card
                // matches, obj ends up null and no navigation task is posted.
                if (historyContentDataModel.getTransitFareId() == ((TransitFare) obj).getId()) {
                    break;
                }
            }
            TransitFare transitFare = (TransitFare) obj;
            if (transitFare != null) {
                // The task carries the matched fare id together with a constant origin label.
                ValidatedTripsFromHistoryNavTask task = new ValidatedTripsFromHistoryNavTask(transitFare.getId(), "VALIDATED_TRIPS_FROM_HISTORY");
                historyViewModel.getNavigationEvents().setValue(task);
            }
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryContentDataModel historyContentDataModel = this.fare;
        String str3 = null;
        // Mask 5 joins bit 1 from setHistoryDataModel and bit 4 from invalidateAll(). With a null
        // entry, both strings stay null and the texts are cleared.
        if ((j & ((long) 5)) == 0 || historyContentDataModel == null) {
            str2 = null;
        } else {
            str3 = historyContentDataModel.getTitle();
            str2 = historyContentDataModel.getSubtitle();
        }
        // The listener is attached once, on the full rebind from invalidateAll().
        if ((j & ((long) 4)) != 0) {
            this.card.setOnClickListener(this.cardClickListener);
        }
        if ((j & ((long) 5)) != 0) {
            // The entry's subtitle is written into titleText, and its title into subtitleText.
            TextViewBindingAdapter.setText(this.titleText, str2);
            TextViewBindingAdapter.setText(this.subtitleText, str3);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public final HistoryContentDataModel getHistoryDataModel() {
        return fare;
    }

    /** The row's fare (the history adapter's holder sets it on each bind). */
    public final void setHistoryDataModel(HistoryContentDataModel historyDataModel) {
        // Marking bit 1 alone rebinds the texts without reattaching the listener.
        this.fare = historyDataModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id; the entry is set through setHistoryDataModel instead.
        return false;
    }
}
