/*
 * Abstract data-binding base that holds the views of a payment-method card (card, icon, badge,
 * title and subtitle) and two bound models, and leaves the dirty-flag logic to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.paymentlist.ListPaymentMethodViewModel;
import app.ticket.model.PaymentMethodDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBaseBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView iconView;
    public final AppCompatImageView iconBadge;

    public final TextView subtitleText;

    public ListPaymentMethodViewModel fareSummary;

    public PaymentMethodDataModel viewModel;
    public final TextView titleText;

    /**
     * The arguments arrive in layout order, not field order: the first TextView becomes titleText
     * and the second becomes subtitleText. The 0 passed up means no observed fields are tracked.
     */
    public CardInfoBaseBinding(Object obj, View view, TextView textView, MaterialCardView materialCardView, TextView textView2, AppCompatImageView appCompatImageView, ImageView imageView) {
        super(obj, view, 0);
        this.titleText = textView;
        this.card = materialCardView;
        this.subtitleText = textView2;
        this.iconBadge = appCompatImageView;
        this.iconView = imageView;
    }
}
