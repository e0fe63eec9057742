/*
 * Binds a card item layout to a CardInfoViewModel and turns taps into view-model coroutines.
 * LiveData changes arrive through onFieldChange, which sets a dirty bit, and requestRebind leads
 * to executeBindings. That pass snapshots and clears the bits under the lock, re-reads only the
 * dirty groups and writes them into the views. invalidateAll runs once from the constructor so
 * that the first pass attaches the click callbacks, whose ids onClick maps to going to the
 * schedule or dismissing the card.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.bindings.BindingAdapters;
import app.cardinfo.CardDataModel;
import app.cardinfo.CardInfoViewModel;
import app.cardinfo.DismissCardLambda;
import app.cardinfo.GoToScheduleLambda;
import chrono.artm.quebec.chronoapiclient.data.domain.Card;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import quebec.artm.chrono.R;

/**
 * Binds a card item to CardInfoViewModel. Dirty bits: 0x1 means actionEnabled changed, 0x2 means
 * cardModel changed, and 0x8 is the full pass from invalidateAll(). Bit 0x4 is tested by both groups, so
 * setting it refreshes every view.
 */
public final class CardItemBinding extends ButtonTextBinding implements ClickHandler {

    /**
     * Maps the constraint layout's id to slot 6, so mapBindings records that view even though no
     * binding expression uses it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits; every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Sends id 1 to onClick and is attached to the action button.
     */
    public final ClickCallback mCallback1;
    /**
     * Sends id 2 to onClick and is attached to the title view.
     */
    public final ClickCallback mCallback2;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.constraintLayout, 6);
    }

    public CardItemBinding(final View view) {
        // Seven slots: 0 root scroll view, 1 icon, 2 detail, 3 subtitle, 4 action button, 5 title,
        // and 6 the id-only constraint layout.
        // Only referenced by id, but still type-checked.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, CardItemBinding.VIEWS_WITH_IDS));
    }

    private CardItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (AppCompatButton) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit until invalidateAll, a few lines on, narrows the flags to 0x8.
        this.mDirtyFlags = -1L;
        // The mapped views have their tags reset to null once mapBindings has found them.
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the library find this instance from
        // the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Both callbacks must exist before invalidateAll() runs, because f() attaches them to the button and
        // title on the first pass.
        this.mCallback1 = new ClickCallback(this, 1, 2);
        this.mCallback2 = new ClickCallback(this, 2, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Id 1 comes from the action button's callback and id 2 from the title's; any other id
        // does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final CardInfoViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Dismissal needs the card itself, so a view model without a current card
                    // ignores the tap.
                    final Card card = viewModel.getCard();
                    if (card != null) {
                        // The view model serves as the CoroutineScope, and the default start
                        // schedules the dismiss job at once.
                        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCardLambda(viewModel, card, null));
                    }
                }
            }
        }
        else {
            final CardInfoViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // Unlike dismissal, going to the schedule needs no card, only a view model.
                BuildersKt.launch(viewModel2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoToScheduleLambda(viewModel2, null));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock means a change that lands during this
        // pass sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A null view model still runs the pass: every value below falls back to null or false,
        // which blanks the texts and hides the button.
        final CardInfoViewModel viewModel = this.viewModel;
        boolean actionEnabled = false;
        String title;
        String iconUrl;
        String message;
        // Example: a cardModel change sets 0x2, which passes this test and 0xE below but not 0xD,
        // so only the icon and texts are refreshed and the button is left alone.
        if ((0xFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                MutableLiveData actionEnabledData;
                if (viewModel != null) {
                    actionEnabledData = viewModel.getActionEnabled();
                }
                else {
                    actionEnabledData = null;
                }
                // Slot 0 ties this LiveData to onFieldChange's localFieldId 0, which sets bit 0x1;
                // registering again on each pass follows a view model whose LiveData object was
                // swapped.
                this.updateLiveDataRegistration(0, actionEnabledData);
                Boolean value;
                if (actionEnabledData != null) {
                    value = (Boolean) actionEnabledData.getValue();
                }
                else {
                    value = null;
                }
                // safeUnbox turns a null value into false, so an unset LiveData hides the button.
                actionEnabled = ViewDataBinding.safeUnbox(value);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                MutableLiveData cardModelData;
                if (viewModel != null) {
                    cardModelData = viewModel.getCardModel();
                }
                else {
                    cardModelData = null;
                }
                // Slot 1 routes cardModel updates back to onFieldChange as localFieldId 1, which
                // sets bit 0x2.
                this.updateLiveDataRegistration(1, cardModelData);
                CardDataModel cardModel;
                if (cardModelData != null) {
                    cardModel = (CardDataModel) cardModelData.getValue();
                }
                else {
                    cardModel = null;
                }
                // A null model clears the icon and both texts rather than leaving the previous
                // card's content.
                if (cardModel != null) {
                    title = cardModel.getTitle();
                    iconUrl = cardModel.getIconUrl();
                    message = cardModel.getMessage();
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
            BindingAdapters.setImageSource(this.iconView, null, iconUrl, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, message);
            // The model's title goes to detailView and its message to subtitleView; titleView gets
            // no text here, only a click listener.
            TextViewBindingAdapter.setText(this.detailView, title);
        }
        // Listeners are attached only on the full pass from invalidateAll(), not on each data change.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener) this.mCallback1);
            this.titleView.setOnClickListener((View.OnClickListener) this.mCallback2);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // setVisible receives false whenever the view model or its value is missing.
            BindingAdapters.setVisible(this.actionButton, actionEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 set before the first pass.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any other pending bits, since bit 0x8 alone passes
            // every mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        // requestRebind only schedules the pass; the views change when executeBindings runs.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is actionEnabled, 1 is
        // cardModel, and any other slot returns false.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            final MutableLiveData cardModelData = (MutableLiveData) object;
            // Only fieldId 0 marks cardModel dirty; other fieldIds leave the flags alone and
            // return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final MutableLiveData actionEnabledData = (MutableLiveData) object;
        return this.onChangeViewModelActionEnabled(fieldId);
    }

    /**
     * Same rule as for cardModel: only fieldId 0 sets bit 0x1, and the true result tells the
     * library that a rebind is needed.
     */
    public final boolean onChangeViewModelActionEnabled(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the view model cannot be set through setVariable on
        // this class.
        return false;
    }
}
