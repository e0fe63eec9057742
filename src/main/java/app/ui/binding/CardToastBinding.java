/*
 * Binds a card toast: the card data model supplies the title and icon URL, the card view model's
 * hasCard flag sets the root's visibility, and two click callbacks send taps to onClick. Setters
 * and observable changes set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose mask matches. Bit 0x1 marks a hasCard
 * change, 0x2 a new data model and 0x8 a full invalidation, which falls inside every mask.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.cardinfo.CardDataModel;
import app.cardinfo.CardNavigationData;
import app.cardinfo.CardViewModel;
import app.cardinfo.DismissCardKt;
import chrono.artm.quebec.chronoapiclient.data.domain.Card;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import quebec.artm.chrono.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardToastBinding extends AbstractActionCardBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds.put(R.id.card_toast_know_more_textView, 4);
    }

    public CardToastBinding(final View view) {
        // Maps five views: the root layout at 0, the icon at 1, the title at 2, the back button at
        // 3 and the know-more text at 4, matching the casts in the private constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, CardToastBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private CardToastBinding(final View view, final Object[] bindings) {
        super(null, view, (ImageButton) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
        final TextView knowMoreView = (TextView) bindings[4];
        this.backButton.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // The second argument, 2 here and 1 below, matches the case numbers in onClick: 2
        // dismisses and belongs to the back button, 1 navigates and belongs to the card root.
        this.mCallback2 = new ClickCallback(this, 2, 2);
        this.mCallback1 = new ClickCallback(this, 1, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Reading and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CardDataModel viewModelA = this.viewModelA;
        final CardViewModel viewModelB = this.viewModelB;
        // Mask 0xA picks a new data model (0x2) or a full invalidation (0x8); with only 0x1 dirty,
        // the title and icon are left as they are.
        final long dataFlags = 0xAL & mDirtyFlags;
        String iconUrl;
        String title;
        if (dataFlags != 0x0L && viewModelA != null) {
            iconUrl = viewModelA.getIconUrl();
            title = viewModelA.getTitle();
        } else {
            title = null;
            iconUrl = null;
        }
        // Mask 0xD covers a hasCard change (0x1), bit 0x4 and a full invalidation (0x8); for
        // example, flags 0x1 give 0xD & 0x1 = 1, so only visibility is rebound.
        final long visibilityFlags = 0xDL & mDirtyFlags;
        boolean z2 = false;
        if (visibilityFlags != 0x0L) {
            ObservableBoolean observable;
            if (viewModelB != null) {
                observable = viewModelB.hasCard;
            } else {
                observable = null;
            }
            // Points observable slot 0 at the current hasCard field so its changes come back
            // through onFieldChange with id 0; with no view model the slot is given null.
            this.updateRegistration(0, observable);
            if (observable != null) {
                z2 = observable.get();
            }
        }
        // Listeners are attached only on a full invalidation; they read viewModelB at click time,
        // so a later view model needs no new listeners.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.backButton.setOnClickListener(this.mCallback2);
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
        if (visibilityFlags != 0x0L) {
            BindingAdapters.setVisible(this.rootLayout, z2);
        }
        if (dataFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingAdapters.setImageSource(this.iconView, null, iconUrl, null, null);
        }
    }

    /** The card shown: its title and icon are bound again on the next pass (bit 0x2). */
    public final void setCardDataModel(final CardDataModel cardDataModel) {
        this.viewModelA = cardDataModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending bits, but 0x8 alone already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModelAHasCard((ObservableBoolean) o, n2);
    }

    private boolean onChangeViewModelAHasCard(final ObservableBoolean observableBoolean, final int n) {
        // Only field id 0 marks the card dirty; returning true lets the base class schedule the
        // rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void onClick(int n) {
        // Both taps do nothing when the view model or its current card is null.
        if (n != 1) {
            if (n == 2) {
                final CardViewModel viewModelB = this.viewModelB;
                if (viewModelB != null) {
                    final Card currentCard = viewModelB.currentCard;
                    if (currentCard != null) {
                        DismissCardKt.dismissCard(viewModelB, currentCard);
                    }
                }
            }
        }
        else {
            final CardViewModel viewModelB2 = this.viewModelB;
            if (viewModelB2 != null) {
                final Card currentCard2 = viewModelB2.currentCard;
                if (currentCard2 != null) {
                    viewModelB2.navigationEvents.setValue(new CardNavigationData("CardInfo", currentCard2.getId()));
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
