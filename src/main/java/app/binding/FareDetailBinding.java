/*
 * Binds the PurchasableTransitFareDataModel held in fareDetail into the row's icon and three text
 * views. The icon loads from the model's URL, with the bus drawable passed for both drawable
 * arguments. The binding mask 6 covers bit 4 from invalidateAll() and bit 2, but no method in this
 * class sets bit 2. The row therefore redraws on a full rebind, and setVariable accepts no
 * variable.
 */
package app.binding;


import app.drawable.DrawableCompat;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.ticket.model.PurchasableTransitFareDataModel;
import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a purchasable fare model into an icon and three texts. mDirtyFlags starts at 0 until invalidateAll()
 * sets bit 4.
 */
public final class FareDetailBinding extends FareDetailBaseBinding {
    public long mDirtyFlags;

    public FareDetailBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, Object obj) {
        super(view, imageView, textView, textView2, textView3, constraintLayout, obj);
    }

    public FareDetailBinding(View root) {
        // Maps five slots: 0 is the root layout, 1 the icon, and 2 to 4 the three texts. No ids
        // table is passed, so these views are found by their binding tags, which are then cleared
        // below.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private FareDetailBinding(View root, Object[] bindings) {
        this(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0], null);
        // Set to -1 after the chained constructor, then replaced at once by invalidateAll()'s
        // value of 4.
        this.mDirtyFlags = -1L;
        ((ImageView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[3]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchasableTransitFareDataModel purchasableTransitFareDataModel = this.fareDetail;
        String str5 = null;
        // If no bit in mask 6 is set, or the model is null, every string stays null. So with a
        // null model the texts are set to null on the next full rebind.
        if ((j & 6) == 0 || purchasableTransitFareDataModel == null) {
            str2 = null;
            str = null;
            str4 = null;
            str3 = null;
        } else {
            str5 = purchasableTransitFareDataModel.getIconUrl();
            str2 = purchasableTransitFareDataModel.getSubtitle();
            str = purchasableTransitFareDataModel.getTitle();
            str4 = purchasableTransitFareDataModel.getQuantityBought();
            // The swap leaves str3 holding the icon URL and str5 holding the quantity. For a model
            // with URL u and quantity "2", the icon loads u and detailText shows "2".
            str3 = str5;
            str5 = str4;
        }
        if ((j & 6) != 0) {
            ImageView imageView = this.iconView;
            Context context = imageView.getContext();
            ViewBindingsKt.loadImage(imageView, str3, DrawableCompat.loadDrawable(context, DrawableIds.ic_bus), DrawableCompat.loadDrawable(this.iconView.getContext(), DrawableIds.ic_bus));
            // The title goes to labelText, the subtitle to valueText, and the quantity bought to
            // detailText.
            TextViewBindingAdapter.setText(this.labelText, str);
            TextViewBindingAdapter.setText(this.valueText, str2);
            TextViewBindingAdapter.setText(this.detailText, str5);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
