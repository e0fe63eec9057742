/*
 * Binds one purchasable fare card and routes its two icon taps to a ChooseTransitFareViewModel.
 * setModel stores the fare and marks bit 2. executeBindings then draws the selection stroke, icon,
 * title, subtitle and quantity, and a full rebind attaches the two click listeners. Tapping the
 * left icon passes a quantity change of -1 for the fare, and tapping the right icon launches a
 * coroutine that runs the ticket-limit check for the fare's id. Each tap needs both the view model
 * and the fare to be non-null.
 */
package app.binding;




import app.drawable.DrawableCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewBindingsKt;
import app.card.model.ChooseTransitFareViewModel;
import app.card.model.CheckTicketLimitLambda;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.ticket.model.PurchasableTransitFareDataModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Binds one purchasable fare card. Bit 4 is the full rebind set by invalidateAll(). Mask 6 also takes bit 2,
 * under which the card model is read again.
 */
public final class PurchasableTransitFareItemBinding extends ItemCardBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit, but only until the constructor's invalidateAll() call replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public final ClickCallback actionClickListener;
    public final ClickCallback selectClickListener;

    static {
        // Only the container is found by id, into slot 7. The other seven views fill slots 0 to 6
        // from their binding tags, which is why the count is 8.
        sViewsWithIds.put(ResourceIds.item_purchasable_transit_fare_container, 7);
    }

    public PurchasableTransitFareItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private PurchasableTransitFareItemBinding(View view, Object[] bindings) {
        super(null, view,
                (MaterialCardView) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6]);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.iconLabel.setTag(null);
        this.iconNumber.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.footerText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 1 and 2 given here match the two cases that onClick handles.
        this.selectClickListener = new ClickCallback(this, 1, 3);
        this.actionClickListener = new ClickCallback(this, 2, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Id 1 passes a quantity change of -1 and id 2 runs the ticket-limit check; any other id
        // is ignored.
        if (i != 1) {
            if (i == 2) {
                ChooseTransitFareViewModel choseFareHandler = this.viewModel;
                PurchasableTransitFareDataModel model = this.fareModel;
                if (choseFareHandler != null && model != null) {
                    // The view model itself serves as the coroutine scope, and the lambda receives
                    // both the view model and the fare id.
                    BuildersKt.launch(choseFareHandler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckTicketLimitLambda(choseFareHandler, model.getId()));
                }
            }
        } else {
            ChooseTransitFareViewModel choseFareHandler2 = this.viewModel;
            PurchasableTransitFareDataModel model2 = this.fareModel;
            if (choseFareHandler2 != null && model2 != null) {
                // Passes a change of -1 together with this fare's id.
                choseFareHandler2.updateQuantity(-1, model2.getId());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String iconUrl;
        boolean isSelected;
        String text;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchasableTransitFareDataModel model = this.fareModel;
        // A null fare, or no bit in mask 6, leaves every string null and isSelected false. So on a
        // full rebind with no fare, the stroke shows as unselected and the texts are blanked.
        if ((j & ((long) 6)) == 0 || model == null) {
            str2 = null;
            iconUrl = null;
            isSelected = false;
            text = null;
            str = null;
        } else {
            iconUrl = model.getIconUrl();
            str2 = model.getSubtitle();
            str = model.getTitle();
            isSelected = model.isSelected();
            text = model.getQuantityBought();
        }
        if ((j & ((long) 6)) != 0) {
            // The title goes to iconLabel, the subtitle to iconNumber and the quantity bought to
            // footerText. The icon loads from the fare's URL, with the bus drawable passed for
            // both drawable arguments.
            ViewBindingsKt.setSelectedStroke(this.cardView, isSelected);
            ImageView imageView = this.icon;
            Context context = imageView.getContext();
            ViewBindingsKt.loadImage(imageView, iconUrl, DrawableCompat.loadDrawable(context, DrawableIds.ic_bus), DrawableCompat.loadDrawable(this.icon.getContext(), DrawableIds.ic_bus));
            TextViewBindingAdapter.setText(this.iconLabel, str);
            TextViewBindingAdapter.setText(this.iconNumber, str2);
            TextViewBindingAdapter.setText(this.footerText, text);
        }
        // Listeners are attached only on the full rebind from invalidateAll(), since they never change.
        if ((j & ((long) 4)) != 0) {
            this.leftIcon.setOnClickListener(this.selectClickListener);
            this.rightIcon.setOnClickListener(this.actionClickListener);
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

    public final PurchasableTransitFareDataModel getModel() {
        return fareModel;
    }

    /** The row's fare (the choice adapter sets it on each bind). */
    public final void setModel(PurchasableTransitFareDataModel model) {
        this.fareModel = model;
        synchronized (this) {
            // Bit 2 alone redraws the fare values; the listeners stay as the full rebind attached
            // them.
            mDirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the fare is set with setModel instead.
        return false;
    }
}
