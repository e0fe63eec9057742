/*
 * Holds a fare card's views together with two public model fields, fareModel and viewModel. It
 * binds nothing itself and reserves no observable field slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.card.model.ChooseTransitFareViewModel;
import app.ticket.model.PurchasableTransitFareDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    public PurchasableTransitFareDataModel fareModel;
    public ChooseTransitFareViewModel viewModel;

    public final MaterialCardView cardView;
    public final ImageView icon;
    public final TextView iconLabel;
    public final TextView iconNumber;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView footerText;

    /**
     * Arguments are assigned in order to cardView, icon, iconLabel, iconNumber, leftIcon,
     * rightIcon and footerText. Swapping two of the same type still compiles but puts the views in
     * the wrong fields.
     */
    public ItemCardBinding(Object obj, View view, MaterialCardView materialCardView, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView3, TextView textView3) {
        super(obj, view, 0);
        this.cardView = materialCardView;
        this.icon = imageView;
        this.iconLabel = textView;
        this.iconNumber = textView2;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.footerText = textView3;
    }
}
