package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import app.bindings.BindingAdapters;
import app.cardinfo.CardDataModel;
import app.cardinfo.CardInfoViewModel;
import app.cardinfo.DismissCardLambda;
import app.cardinfo.GoToScheduleLambda;
import callback.ClickCallback;
import chrono.artm.quebec.chronoapiclient.data.domain.Card;
import app.payment.ui.b_2;
import listener.ClickHandler;
import u4.h0_2;
import v4.g_2;
import w4.a_2;

import quebec.artm.chrono.R;

/**
 * Binds a card item to CardInfoViewModel. Dirty bits: 0x1 means actionEnabled changed, 0x2 means
 * cardModel changed, and 0x8 is the full pass from k(). Bit 0x4 is tested by both groups, so
 * setting it refreshes every view.
 */
public final class CardItemBinding extends ButtonTextBinding implements ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.constraintLayout, 6);
    }

    public CardItemBinding(final View view) {
        // Seven slots: 0 root scroll view, 1 icon, 2 detail, 3 subtitle, 4 action button, 5 title,
        // and 6 the id-only constraint layout.
        final Object[] bindings = h0_2.n(view, 7, null, CardItemBinding.VIEWS_WITH_IDS);
        // Only referenced by id, but still type-checked.
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        super(null, view, (ImageView) bindings[1], (AppCompatButton) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(a_2.dataBinding, this);
        // Both callbacks must exist before k() runs, because f() attaches them to the button and
        // title on the first pass.
        this.mCallback1 = new ClickCallback(this, 1, 2);
        this.mCallback2 = new ClickCallback(this, 2, 2);
        this.k();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Source id 1 opens the schedule. Id 2 dismisses the card, and only while the view model
        // holds one. Other ids do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final CardInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final Card card = viewModel.card;
                    if (card != null) {
                        b_2.f0(viewModel, null, null, new DismissCardLambda(viewModel, card, null), 3);
                    }
                }
            }
        }
        else {
            final CardInfoViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                b_2.f0(viewModel2, null, null, new GoToScheduleLambda(viewModel2, null), 3);
            }
        }
    }

    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CardInfoViewModel viewModel = this.viewModel;
        boolean actionEnabled = false;
        String title;
        String iconUrl;
        String message;
        // When none of the four bits is set, nothing is read and every local stays null or false.
        if ((0xFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                a1_2 actionEnabledData;
                if (viewModel != null) {
                    actionEnabledData = viewModel.actionEnabled;
                }
                else {
                    actionEnabledData = null;
                }
                // Local field 0 is the actionEnabled holder, and o() turns its changes into bit
                // 0x1.
                this.w(0, actionEnabledData);
                Boolean value;
                if (actionEnabledData != null) {
                    value = (Boolean) actionEnabledData.d();
                }
                else {
                    value = null;
                }
                actionEnabled = h0_2.t(value);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                a1_2 cardModelData;
                if (viewModel != null) {
                    cardModelData = viewModel.cardModel;
                }
                else {
                    cardModelData = null;
                }
                // Local field 1 is the cardModel holder, and o() turns its changes into bit 0x2.
                this.w(1, cardModelData);
                CardDataModel cardModel;
                if (cardModelData != null) {
                    cardModel = (CardDataModel) cardModelData.d();
                }
                else {
                    cardModel = null;
                }
                // A missing model clears the icon and both texts instead of keeping stale ones.
                if (cardModel != null) {
                    title = cardModel.title;
                    iconUrl = cardModel.iconUrl;
                    message = cardModel.message;
                }
                else {
                    message = null;
                    title = null;
                    iconUrl = null;
                }
            }
            else {
                message = null;
                title = null;
                iconUrl = null;
            }
        }
        else {
            message = null;
            title = null;
            iconUrl = null;
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            // The model's message fills subtitleView, and its title fills detailView.
            BindingAdapters.setImageSource(this.iconView, null, iconUrl, null, null);
            g_2.b(this.subtitleView, message);
            g_2.b(this.detailView, title);
        }
        // Listeners are attached only on the full pass from k(), not on each data change.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener) this.mCallback1);
            this.titleView.setOnClickListener((View.OnClickListener) this.mCallback2);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            BindingAdapters.setVisible(this.actionButton, actionEnabled);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            // There are no includes, so only this binding's own bits count as pending work.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.r();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // Any fieldId other than 0 reports no change and leaves the bits alone.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            final a1_2 cardModelData = (a1_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final a1_2 actionEnabledData = (a1_2) object;
        return this.onChangeViewModelActionEnabled(fieldId);
    }

    public final boolean onChangeViewModelActionEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
