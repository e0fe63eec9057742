/*
 * Base binding for a layout with an icon, an action button and three text views, plus a card info
 * view model field that subclasses bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.cardinfo.CardInfoViewModel;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {
    public CardInfoViewModel viewModel;
    public final ImageView iconView;
    public final AppCompatButton actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public ButtonTextBinding(Object bindingComponent, View root, ImageView iconView,
                             AppCompatButton actionButton, TextView titleView, TextView subtitleView,
                             TextView detailView) {
        // Two observable slots are reserved for the LiveData a subclass registers; the view
        // references are stored once and never replaced.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
