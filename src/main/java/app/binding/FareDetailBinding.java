package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;
import app.ticket.model.PurchasableTransitFareDataModel;
import app.binding.adapters.ViewBindingsKt;
import v4.TextBindingAdapters;

/**
 * Binds a purchasable fare model into an icon and three texts. mDirtyFlags starts at 0 until k()
 * sets bit 4.
 */
public final class FareDetailBinding extends FareDetailBaseBinding {
    public long mDirtyFlags;

    public FareDetailBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, Object obj) {
        super(view, imageView, textView, textView2, textView3, constraintLayout, obj);
    }

    @Override
    public final void f() {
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
        // Mask 6 is bits 2 and 4. With a bit set but no model, all texts are cleared and a null
        // URL is passed to loadImage.
        if ((j & 6) == 0 || purchasableTransitFareDataModel == null) {
            str2 = null;
            str = null;
            str4 = null;
            str3 = null;
        } else {
            str5 = purchasableTransitFareDataModel.iconUrl;
            str2 = purchasableTransitFareDataModel.subtitle;
            str = purchasableTransitFareDataModel.title;
            str4 = purchasableTransitFareDataModel.quantityBought;
            // After these swaps str3 holds iconUrl and str5 holds quantityBought, which goes to
            // detailText.
            str3 = str5;
            str5 = str4;
        }
        if ((j & 6) != 0) {
            ImageView imageView = this.iconView;
            Context context = imageView.getContext();
            ViewBindingsKt.loadImage(imageView, str3, s.a_2.a(context, DrawableIds.ic_bus), s.a_2.a(this.iconView.getContext(), DrawableIds.ic_bus));
            TextBindingAdapters.setText(this.labelText, str);
            TextBindingAdapters.setText(this.valueText, str2);
            TextBindingAdapters.setText(this.detailText, str5);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 4 passes the mask-6 test, so the first f() binds every view.
            this.mDirtyFlags = 4;
        }
        r();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }
}
