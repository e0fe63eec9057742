/*
 * Abstract binding base for a fare detail row. It holds the root layout, an icon, three texts, and
 * the fareDetail model that a subclass reads when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ticket.model.PurchasableTransitFareDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class FareDetailBaseBinding extends ViewDataBinding {
    public PurchasableTransitFareDataModel fareDetail;

    public final ImageView iconView;
    public final TextView labelText;

    public final ConstraintLayout root;

    public final TextView valueText;

    /**
     * The root ConstraintLayout comes after the four child views in the argument list, and the
     * binding component comes last rather than first.
     */
    public FareDetailBaseBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.iconView = imageView;
        this.labelText = textView;
        this.valueText = textView2;
        this.detailText = textView3;
    }

    public final TextView detailText;
}
