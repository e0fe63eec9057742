/*
 * Sets the visibility of one fare item's container, its message and two action texts from four
 * LiveData values in a ListTransitFareViewModel, and turns taps on the action texts into
 * navigation events. executeBindings reads and registers again each value whose own bit, or bit 16
 * (new model) or bit 32 (invalidateAll), is set. onFieldChange maps registration ids 0 to 3 to
 * bits 1, 2, 4 and 8. Bits 64 and 128 exist only in the local copy inside executeBindings. Clicks
 * reach onClick through the two ClickCallback fields.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ViewBindingsKt;
import app.button.model.ListTransitFareViewModel;
import app.navigation.HistoryNavTask;
import app.navigation.LoginNavTask;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class TransitFareItemBinding2 extends TransitFareBaseBinding implements ClickHandler {

    /**
     * Taken from slot 3 here because the base class has no field for it; it is visible only while
     * isUserLogged holds true.
     */
    public final TextView secondActionText;

    /**
     * Set as actionText's click listener on a full rebind.
     */
    public final ClickCallback actionClickHandler;

    /**
     * Set on secondActionText in the same way.
     */
    public final ClickCallback secondActionClickHandler;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.fare_transit_imageView, 4);
        sViewsWithIds.put(ResourceIds.fare_transit_title_textView, 5);
    }

    public TransitFareItemBinding2(View view) {
        // Six slots: container at 0, messageText at 1, actionText at 2, secondActionText at 3, and
        // the image and title views at 4 and 5, which are not kept.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private TransitFareItemBinding2(View view, Object[] bindings) {
        super(view, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0], null);
        this.dirtyFlags = -1L;
        this.actionText.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        TextView textView4 = (TextView) bindings[3];
        this.secondActionText = textView4;
        textView4.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.actionClickHandler = new ClickCallback(this, 1, 3);
        this.secondActionClickHandler = new ClickCallback(this, 2, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 posts a LoginNavTask to the model's navigation events; without a model the tap
        // is ignored.
        if (sourceId == 1) {
            ListTransitFareViewModel listTransitFareViewModel = this.viewModel;
            if (listTransitFareViewModel != null) {
                listTransitFareViewModel.getNavigationEvents().setValue(new LoginNavTask());
                return;
            }
            return;
        }
        // Source 2 posts a HistoryNavTask; any other id does nothing.
        if (sourceId != 2) {
            return;
        }
        ListTransitFareViewModel listTransitFareViewModel2 = this.viewModel;
        if (listTransitFareViewModel2 != null) {
            listTransitFareViewModel2.getNavigationEvents().setValue(new HistoryNavTask());
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListTransitFareViewModel listTransitFareViewModel = this.viewModel;
        boolean containerVisible = true;
        MutableLiveData purchaseAllowed = null;
        boolean empty;
        Boolean purchaseAllowedValue;
        boolean notPurchaseAllowed;
        boolean actionVisible;
        boolean secondActionVisible;
        boolean messageVisible;
        // 63 covers bits 1 to 32; when none is set, no view mask below matches and no view
        // changes.
        if ((63 & dirty) != 0) {
            // 51 is bits 1, 2, 16 and 32. The container depends on both isEmpty and
            // isPurchaseAllowed, so a change to either one reads isEmpty again.
            long emptyDirty = dirty & 51;
            if (emptyDirty != 0) {
                MutableLiveData isEmpty = listTransitFareViewModel != null ? listTransitFareViewModel.isEmpty() : null;
                updateLiveDataRegistration(0, isEmpty);
                // safeUnbox turns a missing model, LiveData or value into false, so the item then
                // counts as not empty.
                empty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
                if (emptyDirty != 0) {
                    // 64 marks the non-empty case, which is checked below and needs the purchase
                    // flag; 128 marks an empty list.
                    dirty |= empty ? 128L : 64L;
                }
            } else {
                empty = false;
            }
            if ((dirty & 50) != 0) {
                purchaseAllowed = listTransitFareViewModel != null ? listTransitFareViewModel.isPurchaseAllowed() : null;
                updateLiveDataRegistration(1, purchaseAllowed);
                purchaseAllowedValue = purchaseAllowed != null ? (Boolean) purchaseAllowed.getValue() : null;
                notPurchaseAllowed = !ViewDataBinding.safeUnbox(purchaseAllowedValue);
                // The action text shows when purchase is not allowed. Example: if
                // isPurchaseAllowed holds null, it unboxes to false, so actionVisible is true.
                actionVisible = ViewDataBinding.safeUnbox(notPurchaseAllowed);
            } else {
                notPurchaseAllowed = false;
                actionVisible = false;
                purchaseAllowed = null;
                purchaseAllowedValue = null;
            }
            if ((dirty & 52) != 0) {
                // Registration 2 watches isUserLogged under the local name canPurchase; only its
                // value decides whether secondActionText shows.
                MutableLiveData canPurchase = listTransitFareViewModel != null ? listTransitFareViewModel.isUserLogged() : null;
                updateLiveDataRegistration(2, canPurchase);
                secondActionVisible = ViewDataBinding.safeUnbox(canPurchase != null ? (Boolean) canPurchase.getValue() : null);
            } else {
                secondActionVisible = false;
            }
            if ((dirty & 56) != 0) {
                // The message reads isPurchaseAllowed again and registers it under id 3 as well as
                // id 1, which gives the message its own dirty bit, 8.
                MutableLiveData messagePurchaseAllowed = listTransitFareViewModel != null ? listTransitFareViewModel.isPurchaseAllowed() : null;
                updateLiveDataRegistration(3, messagePurchaseAllowed);
                // Like actionVisible, this is true when purchase is not allowed or is unknown.
                messageVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(messagePurchaseAllowed != null ? (Boolean) messagePurchaseAllowed.getValue() : null));
            } else {
                messageVisible = false;
            }
        } else {
            purchaseAllowedValue = null;
            actionVisible = false;
            secondActionVisible = false;
            messageVisible = false;
            empty = false;
            notPurchaseAllowed = false;
        }
        // If only isEmpty changed (dirty 1, plus 64 here), the branch above was skipped and
        // purchaseAllowed is still null, so it is fetched here.
        if ((dirty & 64) != 0) {
            if (listTransitFareViewModel != null) {
                purchaseAllowed = listTransitFareViewModel.isPurchaseAllowed();
            }
            // Registering id 1 again with the same LiveData keeps the existing observation.
            updateLiveDataRegistration(1, purchaseAllowed);
            // The fallback is used only when no LiveData was found, and then it is null too; it
            // unboxes to false, so notPurchaseAllowed becomes true.
            notPurchaseAllowed = !ViewDataBinding.safeUnbox(purchaseAllowed != null ? (Boolean) purchaseAllowed.getValue() : purchaseAllowedValue);
        }
        // Example: not empty and isPurchaseAllowed true give containerVisible false; an empty list
        // keeps it true whatever the purchase flag says.
        long containerDirty = 51 & dirty;
        if (containerDirty != 0) {
            // An empty list keeps the container visible.
            if (!empty) {
                containerVisible = notPurchaseAllowed;
            }
        } else {
            containerVisible = false;
        }
        // Only invalidateAll() sets bit 32, so the click handlers are attached once.
        if ((dirty & 32) != 0) {
            this.actionText.setOnClickListener(this.actionClickHandler);
            this.secondActionText.setOnClickListener(this.secondActionClickHandler);
        }
        if ((dirty & 50) != 0) {
            ViewBindingsKt.setVisible(this.actionText, actionVisible);
        }
        if ((dirty & 56) != 0) {
            ViewBindingsKt.setVisible(this.messageText, messageVisible);
        }
        if (containerDirty != 0) {
            ViewBindingsKt.setVisible(this.container, containerVisible);
        }
        if ((dirty & 52) != 0) {
            ViewBindingsKt.setVisible(this.secondActionText, secondActionVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the first pass after construction or invalidation works
            // out all four views and attaches the click handlers.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations: 0 isEmpty (bit 1), 1 isPurchaseAllowed (bit 2), 2
        // isUserLogged (bit 4), 3 the second isPurchaseAllowed registration (bit 8); only fieldId
        // 0 counts as a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData messagePurchaseAllowed = (MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                MutableLiveData canPurchase = (MutableLiveData) object;
                return onCanPurchaseChanged(fieldId);
            }
            MutableLiveData purchaseAllowed = (MutableLiveData) object;
            return onPurchaseAllowedChanged(fieldId);
        }
        MutableLiveData isEmpty = (MutableLiveData) object;
        return onIsEmptyChanged(fieldId);
    }

    public final boolean onIsEmptyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onPurchaseAllowedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onCanPurchaseChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ListTransitFareViewModel listTransitFareViewModel) {
        this.viewModel = listTransitFareViewModel;
        synchronized (this) {
            // Bit 16 is in every read mask, so a new model causes all four LiveData values to be
            // registered against it.
            this.dirtyFlags |= 16;
        }
        // 88 is the variable id that setVariable routes to this method.
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (88 == variableId) {
            setViewModel((ListTransitFareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
